package com.melnevex.ookbeecomics.android.modules.EditProfile

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import app.account.AccountApi
import app.auth.AuthRetryCallback
import app.misc.DatePickerHelper
import app.misc.UserSessionManager
import app.model.TempFileInfo
import app.util.buildSmallUrl
import app.util.showToast

import com.bumptech.glide.Glide
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.EditUserProfileModel
import com.melnevex.ookbeecomics.android.models.setting.BaseResultUpload
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import com.rengwuxian.materialedittext.MaterialEditText

import androidx.core.content.ContextCompat

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class EditProfileFragment : BaseFragment() {

    private val easyImageChooser: EasyImage? by lazy {
        context?.let {
            EasyImage.Builder(it)
                .setChooserTitle(it.getString(R.string.select_profile))
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .build()
        }
    }
    private var selectedImage: File? = null

    private val storageRequestCode: Int = 99
    private val cameraRequestCode: Int = 100
    private val genderMale = "M"
    private val genderFemale = "F"
    private val emptyValue = ""
    private val profileImageKey: String = "profile_image"

    private val userInfo by lazy {
        UserSessionManager.getInstance().getUserInfo(context)
    }

    private val userProfile by lazy {
        userInfo.userProfileModel
    }

    private val apiService by lazy {
        OBUserAPI.getInstanceLazy()
            .createServiceWithToken(AccountApi::class.java, userInfo.authorizeModel.accessToken)
    }

    private val calendar by lazy {
        Calendar.getInstance()
    }

    private var gender: String = userProfile.gender

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindProfile()

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            (context as EditProfileActivity).onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.saveButton).setOnClickListener {
            saveProfileChanges()
        }

        requireView().findViewById<ImageView>(R.id.profileImage).setOnClickListener {
            checkStoragePermission()
        }

        requireView().findViewById<LinearLayout>(R.id.chooseImageLayout).setOnClickListener {
            checkStoragePermission()
        }

        requireView().findViewById<LinearLayout>(R.id.maleLayout).setOnClickListener {
            // Clicking the gender that is already selected does nothing, so the icons are not
            // redrawn.
            if (gender != genderMale)
                setGenderSelection(genderMale)
        }

        requireView().findViewById<LinearLayout>(R.id.femaleLayout).setOnClickListener {
            if (gender != genderFemale)
                setGenderSelection(genderFemale)
        }
    }

    /**
     * Any value other than M or F leaves the icons unchanged, but it is still stored as the
     * current gender.
     */
    private fun setGenderSelection(selectedGender: String) {
        if (selectedGender == genderMale) {
            requireView().findViewById<ImageView>(R.id.maleCheck)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gender_checked))

            requireView().findViewById<ImageView>(R.id.femaleCheck)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gender_uncheck))
        } else if (selectedGender == genderFemale) {
            requireView().findViewById<ImageView>(R.id.maleCheck)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gender_uncheck))

            requireView().findViewById<ImageView>(R.id.femaleCheck)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gender_checked))
        }
        gender = selectedGender
    }

    /**
     * Permissions are asked in a fixed order: storage first, then camera, then the chooser opens.
     * A denial at any step stops the chain.
     */
    private fun checkStoragePermission() {
        context?.apply {
            val permission: String = Manifest.permission.READ_EXTERNAL_STORAGE
            when (ContextCompat.checkSelfPermission(this, permission)) {
                PackageManager.PERMISSION_GRANTED -> checkCameraPermission()
                PackageManager.PERMISSION_DENIED -> requestPermission(permission, storageRequestCode)
            }
        }
    }

    private fun checkCameraPermission() {
        context?.apply {
            val permission: String = Manifest.permission.CAMERA
            when (ContextCompat.checkSelfPermission(this, permission)) {
                PackageManager.PERMISSION_GRANTED -> openImageChooser()
                PackageManager.PERMISSION_DENIED -> requestPermission(permission, cameraRequestCode)
            }
        }
    }

    /**
     * The request codes (99 storage, 100 camera) tell the two results apart. An empty result array
     * is treated as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == storageRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                checkCameraPermission()
        } else if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openImageChooser()
        }
    }

    /**
     * Shows the loading dialog before any branch, so every path below must end in
     * dismissLoadingDialog, either directly or through showEditFailureDialog.
     */
    private fun saveProfileChanges() {
        showLoadingDialogSafely()
        // With an image chosen, the save runs as a chain: get a temp URL, send the file to it,
        // register the avatar, then submit the profile. Without one, only the profile is
        // submitted.
        if (selectedImage != null) {
            selectedImage?.apply {
                uploadImage(this)
            }
        } else {
            submitProfile()
        }
    }

    /**
     * The MIME type comes only from the file extension. An unknown extension gives null, and then
     * nothing is sent: the loading dialog is dismissed and a toast is shown instead.
     */
    private fun uploadImage(file: File) {
        val contentType: String? = getMimeType(file)
        contentType?.also {
            apiService.generateTempUrl(userProfile.id, TempFileInfo(mimeType = contentType))
                .enqueue(object : retrofit2.Callback<BaseResultUpload> {
                    override fun onResponse(call: retrofit2.Call<BaseResultUpload>, response: retrofit2.Response<BaseResultUpload>) {
                        if (response.isSuccessful) {
                            val responseModel = response.body() as? BaseResultUpload
                            val value = responseModel?.data?.value
                            // A successful response with no value ends the chain silently, and the
                            // loading dialog stays up.
                            value?.also {
                                uploadProfileImageFile(file, value, profileImageKey)
                            }
                        } else {
                            showEditFailureDialog()
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResultUpload>, throwable: Throwable) {
                        showEditFailureDialog()
                    }
                })
        } ?: let {
            dismissLoadingDialog()
            context?.apply {
                showToast(this, getString(R.string.img_unavailable))
            }
        }
    }

    private fun uploadProfileImageFile(
        file: File,
        tempUrl: String,
        fileType: String
    ) {
        val contentType: String? = getMimeType(file)
        contentType?.also {
            // The extension is read once, before the upload, so the later avatar registration uses
            // the same suffix as the bytes that were sent.
            val ext: String = "." + file.extension
            val mediaType: okhttp3.MediaType? = contentType.toMediaTypeOrNull()
            val requestBody: RequestBody = file.asRequestBody(mediaType)
            val request: Request = Request.Builder().put(requestBody).url(tempUrl).build()
            val okhttp: Call = OkHttpClient.Builder().build().newCall(request)
            // FirebasePerfOkHttpClient.enqueue wraps the OkHttp enqueue so the request is timed.
            // Its callbacks run off the main thread, which is why the failure path goes back to
            // the UI thread before showing a dialog.
            FirebasePerfOkHttpClient.enqueue(okhttp, object : Callback {
                override fun onFailure(call: Call, exception: IOException) {
                    activity?.runOnUiThread {
                        showEditFailureDialog()
                    }
                }

                // Only a successful HTTP status counts as success here. The chain then moves on to
                // registering the avatar from this background callback.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        submitProfileImageUpdate(ext, contentType, tempUrl, fileType)
                    } else {
                        activity?.runOnUiThread {
                            showEditFailureDialog()
                        }
                    }
                }
            })
        } ?: let {
            dismissLoadingDialog()
            context?.apply {
                showToast(this, getString(R.string.img_unavailable))
            }
        }
    }

    private fun submitProfileImageUpdate(
        ext: String,
        contentType: String,
        tempUrl: String,
        fileType: String
    ) {
        apiService.uploadAvatar(userProfile.id, TempFileInfo(ext, contentType, tempUrl))
            .enqueue(ProfileImageUploadCallback(fileType))
    }

    /**
     * Defaults to empty strings for the path with no image. An empty fileType never matches
     * profileImageKey, so the stored imageUrl is left unchanged.
     */
    private fun submitProfile(imageUrl: String = emptyValue, fileType: String = emptyValue) {
        context?.apply {
            val editUserProfileRequest: EditUserProfileModel = buildEditProfileModel(imageUrl, fileType)

            val request: retrofit2.Call<CoreBooleanModel> =
                apiService.editUserProfile(userProfile.id, editUserProfileRequest)

            // The edit request is wrapped in AuthRetryCallback, and that wrapper is what gets
            // enqueued. The plain callback inside only sees the outcome it passes on.
            val callback = AuthRetryCallback(
                this,
                request,
                object : retrofit2.Callback<CoreBooleanModel> {
                    override fun onResponse(call: retrofit2.Call<CoreBooleanModel>, response: retrofit2.Response<CoreBooleanModel>) {
                        if (response.isSuccessful) {
                            dismissLoadingDialog()
                            // Saves the cached userInfo, which buildEditProfileModel has already
                            // updated with the edited fields. On success the session matches what
                            // was sent.
                            UserSessionManager.getInstance().saveUserInfo(this@apply, userInfo)
                            activity?.finish()
                        } else {
                            showEditFailureDialog()
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<CoreBooleanModel>, t: Throwable) {
                        showEditFailureDialog()
                    }
                }
            )
            request.enqueue(callback)
        }
    }

    /**
     * Builds the request and also writes each value into the cached userProfile. The cache
     * therefore changes before the server answers.
     */
    private fun buildEditProfileModel(
        imageUrl: String,
        fileType: String
    ): EditUserProfileModel {
        val data = EditUserProfileModel()
        requireView().findViewById<AppCompatEditText>(R.id.displayNameInput)?.also {
            data.displayName = it.text.toString()
            userProfile.displayName = it.text.toString()
        }
        requireView().findViewById<MaterialEditText>(R.id.descriptionInput)?.also {
            data.description = it.text.toString()
            userProfile.description = it.text.toString()
        }
        requireView().findViewById<MaterialEditText>(R.id.firstNameInput)?.also {
            data.firstName = it.text.toString()
            userProfile.firstName = it.text.toString()
        }
        requireView().findViewById<MaterialEditText>(R.id.lastNameInput)?.also {
            data.lastName = it.text.toString()
            userProfile.lastName = it.text.toString()
        }
        requireView().findViewById<MaterialEditText>(R.id.birthDate)?.also {
            // Turns the Thai-locale display text into the server format. Empty or unparseable text
            // becomes an empty string.
            data.dateOfBirth = formatBirthdate(it.text.toString())
            userProfile.dateOfBirth = formatBirthdate(it.text.toString())
        }
        requireView().findViewById<MaterialEditText>(R.id.phoneInput)?.also {
            data.phoneNumber = it.text.toString()
            userProfile.phoneNumber = it.text.toString()
        }

        data.gender = gender
        userProfile.gender = gender

        // The image URL is only replaced when the upload was for the profile image (compared
        // case-insensitively) and a file is still selected.
        if (fileType.equals(profileImageKey, true)
            && selectedImage != null
        ) userProfile.imageUrl = imageUrl
        return data
    }

    private fun bindProfile() {
        context?.apply {
            Glide.with(this)
                .load(userProfile.imageUrl?.buildSmallUrl())
                .placeholder(R.drawable.placeholder_profile)
                .circleCrop()
                .into(requireView().findViewById<ImageView>(R.id.profileImage))
        }
        requireView().findViewById<TextView>(R.id.userId).text = userProfile.id
        requireView().findViewById<TextView>(R.id.displayName).text = userProfile.displayName
        requireView().findViewById<TextView>(R.id.description).text = userProfile.description

        val birthDate = userProfile.description
        requireView().findViewById<MaterialEditText>(R.id.displayNameInput).apply {
            setText(userProfile.displayName)
            // Puts the cursor at the end of the prefilled display name.
            setSelection(text?.length ?: 0)
        }
        requireView().findViewById<MaterialEditText>(R.id.descriptionInput).setText(birthDate)

        requireView().findViewById<MaterialEditText>(R.id.firstNameInput).setText(userProfile.firstName)
        requireView().findViewById<MaterialEditText>(R.id.lastNameInput).setText(userProfile.lastName)
        requireView().findViewById<MaterialEditText>(R.id.phoneInput).setText(userProfile.phoneNumber)

        bindBirthdate()

        // Uses the gender read from the stored profile, so the check icons match it when the
        // screen opens.
        setGenderSelection(gender)
    }


    private fun bindBirthdate() {
        // A missing date of birth leaves the field empty, and formatBirthdate will then send an
        // empty string.
        userProfile.dateOfBirth?.let {

            requireView().findViewById<MaterialEditText>(R.id.birthDate)
                .setText(
                    TimeUtil.getInstanceHolder().formatWithPattern(
                        "dd MMMM yyyy",
                        it
                    )
                )
        }

        // Writes the same "dd MMMM yyyy" Thai-locale pattern that formatBirthdate parses. Changing
        // one pattern without the other would make every picked date save as empty.
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val myFormat = "dd MMMM yyyy"
                val sdf = SimpleDateFormat(
                    myFormat, Locale(
                        "th",
                        "TH"
                    )
                )

                requireView().findViewById<MaterialEditText>(R.id.birthDate)
                    .setText(sdf.format(calendar.time));
            }

        // Shares the lazily created calendar with the listener, so the picker reopens at the last
        // chosen date.
        requireView().findViewById<MaterialEditText>(R.id.birthDate)
            .setOnClickListener {
                context?.let { it1 ->
                    DatePickerHelper.createDatePicker(it1, calendar, dateSetListener).show()
                }
            }
    }

    /**
     * The output uses Locale.US so digits are ASCII. The trailing Z is literal text, not a zone
     * computed from the date.
     */
    private fun formatBirthdate(birthDate: String): String {
        var serverFormattedDate: String = ""
        val fromUser: SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("th", "TH"))
        val myFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.US)

        try {
            val fromDate = fromUser.parse(birthDate);

            val cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
            cal.time = fromDate
            serverFormattedDate = myFormat.format(cal.time)

        } catch (e: ParseException) {
            e.printStackTrace();
        }

        return serverFormattedDate
    }

    private fun requestPermission(permission: String, requestCode: Int) {
        activity?.let {
            requestPermissions(arrayOf(permission), requestCode)
        }
    }

    private fun openImageChooser() {
        easyImageChooser?.openChooser(this)
    }

    /**
     * The chooser decides whether this result belongs to it. Only the first returned file is kept,
     * and the "choose image" hint is hidden once a file is picked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImageChooser?.let { chooser ->
            activity?.let {
                chooser.handleActivityResult(requestCode, resultCode, data, it, object : DefaultCallback() {
                    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                        if (imageFiles.isNotEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.chooseImageLayout).visibility =
                                View.GONE
                            // Keeping a file here makes the next save take the upload path.
                            selectedImage = imageFiles[0].file

                            context?.apply {
                                Glide.with(this)
                                    .load(selectedImage)
                                    .circleCrop()
                                    .into(requireView().findViewById<ImageView>(R.id.profileImage))
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun trackScreenView() {
        AnalyticsUtil.getInstanceLazy().trackContextScreen(context, "setting-edit-profile")
    }

    /**
     * The file is turned into a URL so MimeTypeMap can pull out the extension. Names without an
     * extension yield no type.
     */
    private fun getMimeType(file: File): String? {
        val extension: String? = MimeTypeMap.getFileExtensionFromUrl(file.toURI().toURL().toString())
        return extension?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }
    }

    /**
     * Dismisses loading before showing the dialog, so the two never stack. Nothing is shown when
     * the fragment is detached.
     */
    private fun showEditFailureDialog() {
        dismissLoadingDialog()
        val ctx = context ?: return
        FailureDialog.show(
            ctx,
            ctx.getString(R.string.sry),
            ctx.getString(R.string.edit_profile_fail)
        )
    }


    /**
     * This is the final upload step. It passes the URL returned by the avatar call, along with the
     * file type, on to the profile submit.
     */
    inner class ProfileImageUploadCallback(
        private val fileType: String
    ) : retrofit2.Callback<BaseResultUpload> {
        override fun onResponse(call: retrofit2.Call<BaseResultUpload>, response: retrofit2.Response<BaseResultUpload>) {
            if (response.isSuccessful) {
                val responseModel = response.body() as? BaseResultUpload
                val value = responseModel?.data?.value
                value?.also {
                    submitProfile(value, fileType)
                }
            } else {
                showEditFailureDialog()
            }
        }

        override fun onFailure(call: retrofit2.Call<BaseResultUpload>, throwable: Throwable) {
            showEditFailureDialog()
        }
    }
}
