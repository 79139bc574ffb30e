package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import datasource.ExploreDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.model.BaseResponseModel
import app.model.TempFileInfo
import app.model.UploadIllustrationBody
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.contest2.ContestRepository
import app.util.showToastLong
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Keeps the state of one illustration upload and runs the upload as a chain: temp URL, file
 * upload, temp illustration, final upload. Each step starts only when the step before it gives a
 * non-null value, and any failure posts an error result.
 */
class UploadContestViewModel(private val repo: ContestRepository, private val uploadImageClient: ExploreDataSource) : BaseViewModel() {

    private val contestList: MutableLiveData<ArrayList<ContestListModel.Data.Item>> = MutableLiveData()
    private val nameValid: MutableLiveData<Boolean> = MutableLiveData()
    private val descriptionValid: MutableLiveData<Boolean> = MutableLiveData()
    private val selectedImageUri: MutableLiveData<Uri> = MutableLiveData()
    /**
     * A single body is shared by every setter and is sent as it stands when the upload begins.
     */
    private val uploadBody = lazy {
        UploadIllustrationBody(null,null, null, null, null, null, null)
    }
    private val canSubmit: MutableLiveData<Boolean> = MutableLiveData()
    private val uploadResult: MutableLiveData<ResponseData<BaseResponseModel>> = MutableLiveData()

    private val UploadBody: UploadIllustrationBody
        get() = uploadBody.value

    fun fetchContestList() {
        addDisposable(repo.fetchContests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    val conList = ArrayList<ContestListModel.Data.Item>()
                    val items = response.data.items
                        .filter {
                            // Only illustration contests that are open right now are offered.
                            isWithinContestPeriod(
                                it.period.start,
                                it.period.end
                            ) && it.isIllustration
                        }
                    conList.addAll(items)
                    contestList.postValue(conList)
                }
                ,
                onError = {
                    // Errors are ignored
                }

            )
        )

    }


    private fun getMimeType(file: File): String? {
        val extension: String?
        val url = file.toURI().toURL().toString()
        // The extension is taken from the file URL. A file with no extension gives no MIME type,
        // and the caller then shows the not-found toast.
        extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else null
    }


    private fun generateTempUrl(userId: String, tempFile: File, context: Context) {
        val mimeType = getMimeType(tempFile)
        if (mimeType != null) {
            // Loading is posted only once the MIME type is known, so a missing type shows a toast
            // without any loading state.
            uploadResult.postValue(ResponseData.Companion.loading(null, ""))
            addDisposable(
                repo.saveContestDraft(userId, TempFileInfo(mimeType = mimeType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = { response ->

                            if (response?.data?.value != null) {

                                // The value returned by this step is passed on as the upload
                                // target for the file.
                                uploadImageFile(userId,tempFile,response.data.value!!, mimeType)

                            } else {
                                uploadResult.postValue(ResponseData.Companion.error(null, ""))
                            }

                        },
                        onError = {
                            uploadResult.postValue(ResponseData.Companion.error(null, ""))
                        }
                    )
            )
        } else {
            context.showToastLong(context.getString(R.string.not_found_image_on_this_device))
        }
    }


    private fun getFilePathFromUri(context: Context, uri: Uri): String {
        var filePath = ""

        uri.path?.let {
            var fileUri: Uri? = null
            var whereClause: String? = null
            var whereArg: Array<String>? = null
            // Picker document URIs carry an id such as "image:42". The part after the colon is
            // matched against the MediaStore _ID. Other URIs are queried directly.
            if (it.contains("/document/image:")) {
                fileUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val imageId = DocumentsContract.getDocumentId(uri)
                whereClause = MediaStore.Images.Media._ID + "=?"
                // An id without a colon throws here, outside the try block below.
                whereArg = arrayOf(imageId.split(":").toTypedArray()[1])
            }

            // Any failure in the query gives back an empty path, which callers treat as "image not
            // found".
            try {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor? = context.contentResolver.query(fileUri ?: uri, projection, whereClause, whereArg, null)
                cursor?.let {
                    // With no matching row the path stays empty.
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        filePath = cursor.getString(columnIndex)
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                println(e)
            }
        }
        return filePath
    }


    fun getUploadResult(): MutableLiveData<ResponseData<BaseResponseModel>> {
        return uploadResult
    }

    fun canSubmit(): MutableLiveData<Boolean> {
        return canSubmit
    }

    fun onImagePicked(context: Context?, result: ActivityResult?) {
        // Cancelled or failed picks are ignored without a message.
        if (context == null || result == null || result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data?.data ?: return
        // The image is accepted only if a file path can be resolved now, because the upload later
        // reads it as a File.
        if (TextUtils.isEmpty(getFilePathFromUri(context,data))) {
            context.showToastLong(context.getString(R.string.not_found_image_on_this_device))
            return
        }
        selectedImageUri.postValue(data)
        uploadBody.value.isSelectImage = true
        updateSubmitState()
    }

    private fun isWithinContestPeriod(startDateStr: String, endDateStr: String): Boolean {
        val locale = Locale("th", "TH")
        // This changes the default locale for the whole process, not just for this parse.
        Locale.setDefault(locale)
        // The 'Z' is a literal, so the zone comes only from the UTC setting on the next line. For
        // example, "2024-01-01 00:00:00Z" is read as midnight UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", locale)
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        // A date that fails to parse drops the contest from the list instead of failing the whole
        // fetch.
        return try {
            val startDate: Date? = sdf.parse(startDateStr)
            val endDate: Date? = sdf.parse(endDateStr)

            val currentDate = Date()

            (startDate?.before(currentDate) ?: false) && (endDate?.after(currentDate) ?: false)
        } catch (e: ParseException) {
            false
        }
    }


    fun nameValid(): MutableLiveData<Boolean> {
        return nameValid
    }

    fun descriptionValid(): MutableLiveData<Boolean> {
        return descriptionValid
    }

    fun getContestList(): MutableLiveData<ArrayList<ContestListModel.Data.Item>> {
        return contestList
    }

    fun getSelectedImageUri(): MutableLiveData<Uri>{
        return selectedImageUri

    }

    fun launchImagePicker(launcher: ActivityResultLauncher<Intent>){
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg","image/jpeg"))
        intent.action = Intent.ACTION_GET_CONTENT
        launcher.launch(Intent.createChooser(intent, "อัปโหลดรูปภาพ"))
    }

    fun setUploadTypeId(contestId: Int?) {
        uploadBody.value.contestId = contestId
        updateSubmitState()
    }

    fun setNameValid(valid: Boolean){
        nameValid.postValue(valid)
        // The name valid flag also decides joinContest, which chooses which submit rule applies.
        uploadBody.value.isJoinContest = valid
        updateSubmitState()
    }

    fun setDescriptionValid(valid: Boolean){
        descriptionValid.postValue(valid)
        // The description valid flag is stored as mature, which the submit rule only requires to
        // be non-null.
        uploadBody.value.isMature = valid
        updateSubmitState()
    }



    private fun uploadImageFile(userId: String, tempFile: File, data: String, extension: String){

        FirebasePerfOkHttpClient.enqueue(
            uploadImageClient.upload(tempFile, data, extension),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    uploadResult.postValue(ResponseData.Companion.error(null, ""))
                }
                // This runs for any HTTP status, not only success, so the chain goes on only when
                // the status is successful. It also runs off the main thread.
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        response.close()
                        uploadResult.postValue(ResponseData.Companion.error(null, ""))
                        return
                    }
                    // The file extension gets a leading dot, so "a.png" gives ".png", while
                    // realExtension holds the MIME type, for example "image/png".
                    val mTempFileInfo = TempFileInfo(fileExtension ="."+tempFile.extension, mimeType = extension,tempUrl = data)
                    generateTempIllustration(userId, mTempFileInfo)


                }
            },

            )


    }

    private fun generateTempIllustration(userId: String, mTempFileInfo: TempFileInfo) {
        // A contest id picked before joinContest was turned off would otherwise be sent with the
        // body. A null joinContest keeps the id.
        if (UploadBody.isJoinContest == false) {
            UploadBody.contestId = null
        }
        addDisposable(
            repo.submitContest(
                userId,
                UploadBody
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        if (response?.data?.value != null) {
                            uploadIllustration(
                                userId,
                                response.data.value!!,
                                mTempFileInfo
                            )
                        } else {
                            uploadResult.postValue(ResponseData.Companion.error(null, ""))
                        }
                    },
                    onError = {
                        uploadResult.postValue(ResponseData.Companion.error(null, ""))
                    }
                )
        )
    }

    private fun uploadIllustration(userId: String, file: String, mTempFileInfo: TempFileInfo) {
        addDisposable(
            repo.updateIllustration(userId, file, mTempFileInfo).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribeBy(
                    onSuccess = { response1 ->
                        if (response1?.data?.value != null) {

                            // On success the result carries the file value from the temp
                            // illustration step, not from this response.
                            uploadResult.postValue(ResponseData.Companion.success(null, file))

                        } else {
                            uploadResult.postValue(ResponseData.Companion.error(null, ""))
                        }
                    },
                    onError = {
                        uploadResult.postValue(ResponseData.Companion.error(null, ""))
                    }
                )
        )
    }

    private fun updateSubmitState(){
        // joinContest is null until setNameValid is first called, so the else branch keeps submit
        // disabled until then.
        val isJoinContest = uploadBody.value.isJoinContest
        val canSubmitValue = when{
            // Joining a contest needs everything the plain upload needs plus a contest id.
            isJoinContest == true -> {
                !TextUtils.isEmpty(uploadBody.value.title) &&
                        !TextUtils.isEmpty(uploadBody.value.description) &&
                        uploadBody.value.isSelectImage == true &&
                        uploadBody.value.isMature != null &&
                        uploadBody.value.contestId != null
            }
            isJoinContest == false -> {
                !TextUtils.isEmpty(uploadBody.value.title) &&
                        !TextUtils.isEmpty(uploadBody.value.description) &&
                        uploadBody.value.isSelectImage == true &&
                        uploadBody.value.isMature != null
            }
            else -> false
        }
        canSubmit.postValue(canSubmitValue)
    }

    fun bindTextWatcher(editText: EditText, type: TextType) {
        editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit writes the full text and checks the submit state again. An empty field
            // disables submit.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let { value ->
                    when (type) {
                        TextType.NAME -> {
                            uploadBody.value.title = value.toString()
                            updateSubmitState()
                        }
                        TextType.DESCRIPTION -> {
                            uploadBody.value.description = value.toString()
                            updateSubmitState()
                        }
                    }
                }
            }

        })
    }

    fun uploadSelectedImage(userId: String, context: Context) {
        // Nothing happens if no image was picked.
        selectedImageUri.value?.let { uri ->
            val tempUrl: String = getFilePathFromUri(context,uri)
            if(!TextUtils.isEmpty(tempUrl)){
                generateTempUrl(
                    userId,
                    File(tempUrl),
                    context
                )
            } else{
                context.showToastLong(context.getString(R.string.not_found_image_on_this_device))
            }
        }
    }

    enum class TextType {
        NAME, DESCRIPTION
    }


}
