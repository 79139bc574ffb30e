package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.AlertLoginDialog
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.launch
import app.model.BaseResponseModel
import app.model.SubjectCategory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.misc.AppPreferences
import app.repository3.UserRepository
import app.model2.ReportTopicsModel
import app.util.getRealPathFromUri
import app.util.getUserIdOrZero
import app.util.isGmsAvailable
import app.util.isHuaweiServicesAvailable
import app.util.isValidEmail
import app.util.showToastLong

class ReportAdminViewModel(private val repo: UserRepository): BaseViewModel() {

    val topics = MutableLiveData<ArrayList<SubjectCategory>>()
    val selectedTopic = MutableLiveData<SubjectCategory>()

    var selectedSubTopic = MutableLiveData<SubjectCategory.Subject>()
    val selectedImages = MutableLiveData<ArrayList<Uri>>()
    private val imageUris = arrayListOf<Uri>()
    val submitResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()
    // Images larger than 2 MB are compressed before upload
    private val maxFileSize = 2L * 1024 * 1024

    /**
     * Errors are swallowed, and a response with null data leaves the topics unchanged, so
     * observers keep whatever list they already had.
     */
    fun fetchReportTopics(userId: String) {
        val disposable = repo.getUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<ReportTopicsModel>() {
                override fun onNext(topicsModel: ReportTopicsModel) {
                    topicsModel.data?.let {
                        topics.value = it.topics
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        addDisposable(disposable)
    }

    fun populateTopics(
            context: Context,
            topicSpinner: Spinner,
            subTopicSpinner: Spinner,
            topics: ArrayList<SubjectCategory>
    ) {
        // Index 0 is a blank placeholder, so spinner position p maps to topics[p - 1].
        val show = ArrayList<String>()
        show.add("")
        for (topic in topics) {
            show.add(topic.categoryName ?: "")
        }
        val dataAdapter: ArrayAdapter<String> = ArrayAdapter<String>(context, R.layout.custom_spinner_drop_down, show)
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_drop_down)
        topicSpinner.adapter = dataAdapter
        topicSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p2 > 0) {
                    selectedTopic.value = topics[p2 - 1]
                    populateSubTopics(context, subTopicSpinner, topics[p2 - 1].subjects)
                    trackEvent("report_content", "select_main_topic", "android - ${topics[p2 - 1]}")
                } else {
                    selectedTopic.value = null
                    populateSubTopics(context, subTopicSpinner, null)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        // Until a topic is chosen, the sub-topic spinner offers only the blank entry.
        populateSubTopics(context, subTopicSpinner, null)
    }

    /**
     * Each call replaces both the adapter and the listener, so sub-topic positions always index
     * the subjects of the currently selected topic.
     */
    private fun populateSubTopics(context: Context, subTopicSpinner: Spinner, subjects: ArrayList<SubjectCategory.Subject>?) {
        val subShow = ArrayList<String>()
        subShow.add("")
        subjects?.let {
            for (sub in it) {
                subShow.add(sub.name ?: "")
            }
        }
        val subAdapter: ArrayAdapter<String> = ArrayAdapter<String>(context, R.layout.custom_spinner_drop_down, subShow)
        subAdapter.setDropDownViewResource(R.layout.custom_spinner_drop_down)
        subTopicSpinner.adapter = subAdapter
        subTopicSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Same placeholder offset as the topic spinner: position p is subjects[p - 1].
                if (p2 > 0) {
                    selectedSubTopic.value = subjects?.get(p2 - 1)
                    trackEvent("report_content", "select_sub_topic", "android - ${subjects?.get(p2 - 1)}")
                } else {
                    selectedSubTopic.value = null
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
    }

    fun pickImages(launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        launcher.launch(Intent.createChooser(intent, "เลือกรูปภาพ"))
    }

    fun onImagesPicked(context: Context?, result: ActivityResult?) {
        if (context == null) return
        // A single pick arrives in data and a multiple pick in clipData. Either or both are read.
        if (result?.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                if (TextUtils.isEmpty(getRealPathFromUri(context, uri))) {
                    showToastLong(context, context.getString(R.string.not_found_image_on_this_device))
                } else {
                    // In the single-pick path, paths that cannot be resolved and duplicates are
                    // reported by toast. In the clipData path below, they are skipped silently.
                    if (!imageUris.contains(uri)) {
                        imageUris.add(uri)
                        selectedImages.value = imageUris
                    } else {
                        showToastLong(context, context.getString(R.string.duplicate_image))
                    }
                }
            }
            result.data?.clipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    if (!TextUtils.isEmpty(getRealPathFromUri(context, uri)) && !imageUris.contains(uri)) {
                        imageUris.add(uri)
                        // Multi-selection stops adding as soon as the list reaches 5 entries.
                        // Remaining clip items are ignored, and the list is published before
                        // returning.
                        if (imageUris.size == 5) {
                            selectedImages.value = imageUris
                            return
                        }
                    }
                }
                selectedImages.value = imageUris
            }
        }
    }

    /**
     * The index must be a valid position in imageUris, or removeAt throws
     * IndexOutOfBoundsException.
     */
    fun removeImage(index: Int) {
        imageUris.removeAt(index)
        selectedImages.value = imageUris
    }

    fun validateAndSubmit(
        context: Context?,
        snackbar: Snackbar?,
        description: String,
        email: String,
    ) {
        // Checks run in order and only the first failure is shown. A missing topic and a missing
        // sub-topic share the same message.
        if (context == null || snackbar == null) return
        if (selectedTopic.value == null) {
            snackbar.setText(context.getString(R.string.subject_empty)).show()
            return
        }
        if (selectedSubTopic.value == null) {
            snackbar.setText(context.getString(R.string.subject_empty)).show()
            return
        }
        if (TextUtils.isEmpty(description)) {
            snackbar.setText(context.getString(R.string.detail_empty)).show()
            return
        }
        if (TextUtils.isEmpty(email)) {
            snackbar.setText(context.getString(R.string.email_empty)).show()
            return
        }
        if (!isValidEmail(email)) {
            snackbar.setText(context.getString(R.string.invalid_email)).show()
            return
        }
        checkLoginAndSubmit(context, description, email)
    }

    private fun checkLoginAndSubmit(context: Context?, description: String, email: String) {
        if (context == null) return
        // A user id of "0" means no one is logged in. The dialog opens the login screen with
        // IS_BACK set, and nothing is submitted.
        if (getUserIdOrZero(context) == "0") {
            val dialog = AlertLoginDialog(context, {
                val bundle = Bundle()
                bundle.putBoolean("IS_BACK", true)
                val intent = Intent(context, MainLoginActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            })
            dialog.show()
        } else {
            // The LiveData values are nullable, so they are read again here, and the submit is
            // dropped if either was cleared since validation.
            val topic = selectedTopic.value ?: return
            val subTopic = selectedSubTopic.value ?: return
            // Both services present gives "Hybrid", Huawei only gives "HMS", and everything else,
            // including neither, gives "GMS".
            val systemType = if (context.isHuaweiServicesAvailable() && context.isGmsAvailable()) {
                "Hybrid"
            } else if (context.isHuaweiServicesAvailable() && !context.isGmsAvailable()) {
                "HMS"
            } else {
                "GMS"
            }
            submitReport(context, topic, subTopic, description, email, systemType)
        }
    }

    private fun submitReport(
        context: Context?,
        topic: SubjectCategory,
        subTopic: SubjectCategory.Subject,
        description: String,
        email: String,
        systemType: String
    ) {
        trackEvent("report_content", "send_report_click" , "android - ${topic.categoryName} - ${subTopic.name}")
        // Runs in viewModelScope because createUploadImages is a suspend function, since
        // compression happens there.
        viewModelScope.launch {
            if (context == null) return@launch
            // Loading is published before the form and the images are built, so the UI reflects
            // the wait for compression as well.
            submitResult.value = ResponseData.loading(null, "")
            // These keys become the multipart field names, including the dotted DeviceInfo ones,
            // so renaming them changes what the server receives.
            val fieldsMap = LinkedHashMap<String, RequestBody>()
            fieldsMap["Topic"] = createTextBody(topic.categoryName.toString())
            fieldsMap["SubjectId"] = createTextBody(subTopic.id.toString())
            fieldsMap["Subject"] = createTextBody(subTopic.name.toString())
            fieldsMap["Description"] = createTextBody(description)
            fieldsMap["Email"] = createTextBody(email)
            fieldsMap["UserId"] = createTextBody(getUserIdOrZero(context))
            fieldsMap["Channel"] = createTextBody(getLoginType(context))
            fieldsMap["DeviceInfo.AppVersion"] = createTextBody(AppConfig.appId)
            fieldsMap["DeviceInfo.DeviceId"] = createTextBody(AppConfig.devaAndroidId)
            fieldsMap["DeviceInfo.DeviceName"] = createTextBody(AppConfig.deviceName)
            fieldsMap["DeviceInfo.OSVersion"] = createTextBody("Android API level ${Build.VERSION.SDK_INT}")
            fieldsMap["DeviceInfo.SystemType"] = createTextBody(systemType)
            val uploadFiles = createUploadImages(context)

            addDisposable(repo.uploadUserImages(getUserIdOrZero(context), fieldsMap, uploadFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    submitResult.value = ResponseData.error(null, context.getString(R.string.sorry))
                }, onSuccess = {
                    if (it.data.isSucceeded) {
                        submitResult.value = ResponseData.success(null, "")
                    } else {
                        submitResult.value = ResponseData.error(null, it.data.message)
                    }
                }))
        }
    }

    private fun createTextBody(text: String): RequestBody {
        return text.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private suspend fun createUploadImages(context: Context): ArrayList<MultipartBody.Part> {
        val uploadFiles = arrayListOf<MultipartBody.Part>()
        // Images whose path cannot be resolved are left out without notice. Every part uses the
        // same field name, "UploadImages".
        imageUris.forEach { uri ->
            val filePath = getRealPathFromUri(context, uri)
            if (!TextUtils.isEmpty(filePath)) {
                var file = File(filePath.toString())
                // The limit is 2,097,152 bytes. For example, a 3,145,728-byte (3 MB) file is
                // compressed toward that size, while a file of exactly 2,097,152 bytes is sent as
                // is.
                if (file.length() > maxFileSize) {
                    file = Compressor.compress(context, File(filePath.toString())) {
                        size(maxFileSize)
                    }
                }
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("UploadImages", file.name, requestFile)
                uploadFiles.add(body)
            }
        }
        return uploadFiles
    }

    /**
     * Any unrecognised or missing last-login value maps to "1", the same code as EMAIL.
     */
    private fun getLoginType(context: Context): String {
        return when (AppPreferences.getLastLogin(context)) {
            "EMAIL" -> {
                "1"
            }
            "FACEBOOK" -> {
                "2"
            }
            "GOOGLE" -> {
                "3"
            }
            else -> {
                "1"
            }
        }
    }
}
