package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation

import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.BaseResponseModel
import app.model.DonationRegisterStatusModel
import app.model.TempFileInfo
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.DonationRegisterBodyModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import datasource.ExploreDataSource
import app.repository4.DonationRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import storage.LocalStorage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DonationRegisterViewModel(private val donationRepo: DonationRepository
                                , private val geoRepo: LocalStorage
                                , private val uploadImageClient: ExploreDataSource
                                , private val timeUtil: TimeUtil) : ViewModel() {
    enum class UploadType {
        idcard,
        bookbank
    }

    /**
     * OkHttp callback for the raw file upload. It carries everything needed to record the upload
     * against the user once the file has been sent.
     */
    class UploadCallback(private val file : File
                         , private val mimeType : String
                         , private val tempUrl : String
                         , private val viewModel: DonationRegisterViewModel
                         , private val userId : String
                         , private val type: UploadType) : Callback {
        /**
         * Any I/O failure ends the chain with a generic error carrying no message, posted, as OkHttp
         * calls this off the main thread.
         */
        override fun onFailure(call: Call, e: IOException) {
            Log.d("CheckUpload", "upload file fail ${e.message}")
            viewModel.tempUrlStatus.postValue(ResponseData.error(null, ""))
        }

        /**
         * Only a successful HTTP status is taken as a finished upload. Any other status ends the
         * chain with a generic error carrying no message.
         */
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                Log.d("CheckUpload", "upload file fail")
                viewModel.tempUrlStatus.postValue(ResponseData.error(null, ""))
                return
            }
            Log.d("CheckUpload", "upload file success")
            // The extension is sent with its leading dot, so "scan.jpg" gives ".jpg".
            val extension = ".${file.extension}"
            val tempFileInfo = TempFileInfo(extension, mimeType, tempUrl)
            // This resumes the chain on the server: the uploaded file is registered under
            // type.name, either "idcard" or "bookbank".
            viewModel.updateImage(userId, type, tempFileInfo)
        }
    }

    val donationStatus = MutableLiveData<ResponseData<DonationRegisterStatusModel>>()
    private val registerForm = MutableLiveData<DonationRegisterBodyModel>(DonationRegisterBodyModel())
    private val disposables = CompositeDisposable()
    private var restoreForm: (() -> Unit)? = null
    val personalValid = MutableLiveData<Boolean>(false)
    val bankValid = MutableLiveData<Boolean>(false)
    val contactValid = MutableLiveData<Boolean>(false)

    fun getRegisterData(): DonationRegisterBodyModel? {
        return registerForm.value
    }

    val tempUrlStatus = MutableLiveData<ResponseData<BaseResponseModel>>()
    /**
     * The temp URL request only needs the MIME type. The file itself is sent afterwards to the URL
     * it returns.
     */
    private fun generateTempUrl(userId: String, file: File, type: UploadType) {
        val mimeType = getMimeType(file)
        // A file whose extension maps to no MIME type is never requested or uploaded, and the
        // chain ends with an error.
        if (mimeType != null) {
            disposables.add(donationRepo.submitDonation(userId, TempFileInfo(mimeType = mimeType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d("CheckUpload", "generate temp error")
                        tempUrlStatus.value = ResponseData.error(null, it.message)
                    },
                    onSuccess = {
                        val tempUrl = it?.data?.value
                        if (tempUrl != null) {
                            Log.d("CheckUpload", "generate temp success")
                            uploadFile(userId, file, tempUrl, mimeType, type)
                        } else {
                            Log.d("CheckUpload", "generate temp fail")
                            tempUrlStatus.value = ResponseData.error(null, "")
                        }
                    }
                ))
        } else {
            Log.d("CheckUpload", "cannot get MimeType")
            tempUrlStatus.value = ResponseData.error(null, "")
        }
    }

    /**
     * The MIME type comes from the file extension alone, not from the file contents. A null file,
     * a missing extension or an unknown extension all yield null.
     */
    private fun getMimeType(file: File?) : String? {
        var mimeType: String? = null
        if (file != null) {
            // The file is turned into a file URL first because getFileExtensionFromUrl parses
            // URLs, not plain paths.
            val extension = MimeTypeMap.getFileExtensionFromUrl(file.toURI().toURL().toString())
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }
        return mimeType
    }

    fun generateTempUrls(userId: String) {
        // tempUrlStatus reports the whole chain, from the temp URL through to registration. It
        // stays loading until either chain reports an error or submitRegister reports success.
        tempUrlStatus.value = ResponseData.loading(null, "")
        getRegisterData()?.let {
            Log.d("CheckUpload", "generate temp url")
            it.imageIdCardUrl = ""
            it.imageBankAccountUrl = ""
            // Two independent upload chains start here, one per document image. Each chain runs
            // through a temp URL, the file upload, the image update and applyImageUrl, and they
            // share tempUrlStatus for errors.
            generateTempUrl(userId, File(it.imageIdCardPath), UploadType.idcard)
            generateTempUrl(userId, File(it.imageBookBankPath), UploadType.bookbank)
        }
    }

    private fun uploadFile(userId: String, file: File, tempUrl: String, mimeType: String, type: UploadType) {
        val call = uploadImageClient.upload(file, tempUrl, mimeType)
        FirebasePerfOkHttpClient.enqueue(call, UploadCallback(file, mimeType, tempUrl, this, userId, type))
    }

    /**
     * type.name is sent as the image kind, so renaming the enum constants changes what the server
     * receives.
     */
    private fun updateImage(userId: String, type: UploadType, file: TempFileInfo) {
        disposables.add(donationRepo.uploadDonationFile(userId, type.name, file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Log.d("CheckUpload", "replace image fail ${it.message}")
                    tempUrlStatus.value = ResponseData.error(null, it.message)
                },
                onSuccess = {
                    val tempUrl = it?.data?.value
                    if (tempUrl != null) {
                        Log.d("CheckUpload", "replace image success")
                        applyImageUrl(userId, tempUrl, type)
                    } else {
                        Log.d("CheckUpload", "replace image fail")
                        tempUrlStatus.value = ResponseData.error(null, "")
                    }
                }
            ))
    }

    private fun applyImageUrl(userId: String, url: String, type: UploadType) {
        registerForm.value?.let {
            when(type) {
                UploadType.idcard -> it.imageIdCardUrl = url
                UploadType.bookbank -> it.imageBankAccountUrl = url
            }
            // Submission waits until both uploads have come back with a URL. The two uploads run
            // in parallel and finish in either order, so whichever finishes second triggers the
            // submit.
            if (!TextUtils.isEmpty(it.imageIdCardUrl) && !TextUtils.isEmpty(it.imageBankAccountUrl)) {
                // The form is rewritten in place before sending. The title and name are merged
                // into entityTitle and titleName is cleared, so the request carries one full-name
                // field.
                val fullName = it.titleName + " " + it.entityTitle
                // The dates are reformatted through timeUtil with the pattern "dd MMMM yyyy"
                // before submit. The form keeps the converted strings unless the request fails.
                val birthDate = timeUtil.toUtcString(it.dateOfBirth, "dd MMMM yyyy")
                val idcardExp = timeUtil.toUtcString(it.entityExpireDate, "dd MMMM yyyy")
                val form = it
                val titleName = it.titleName
                val entityTitle = it.entityTitle
                val dateOfBirth = it.dateOfBirth
                val entityExpireDate = it.entityExpireDate
                restoreForm = {
                    form.titleName = titleName
                    form.entityTitle = entityTitle
                    form.dateOfBirth = dateOfBirth
                    form.entityExpireDate = entityExpireDate
                }
                it.titleName = ""
                it.entityTitle = fullName
                it.dateOfBirth = birthDate
                it.entityExpireDate = idcardExp
                submitRegister(userId)
            }
        }
    }
    /**
     * The form is sent as it stands after applyImageUrl has rewritten the name and date fields.
     */
    private fun submitRegister(userId: String) {
        registerForm.value?.let {
            disposables.add(donationRepo.registerDonation(userId, it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d("CheckUpload", "register fail ${it.message}")
                        restoreForm?.invoke()
                        tempUrlStatus.value = ResponseData.error(null, it.message)
                    },
                    onSuccess = {
                        if (it != null) {
                            Log.d("CheckUpload", "register success")
                            tempUrlStatus.value = ResponseData.success(it, "")
                        } else {
                            Log.d("CheckUpload", "register fail")
                            restoreForm?.invoke()
                            tempUrlStatus.value = ResponseData.error(null, "")
                        }
                    }
                ))
        }
    }

    /**
     * A province, district or sub-district id of 0 counts as not chosen, because updateFormField
     * stores 0 when no selection exists.
     */
    fun isPersonalValid() : Boolean {
        return registerForm.value?.let {
            !TextUtils.isEmpty(it.imageIdCardPath)
                    && !TextUtils.isEmpty(it.titleName)
                    && !TextUtils.isEmpty(it.entityTitle)
                    && !TextUtils.isEmpty(it.dateOfBirth)
                    && !TextUtils.isEmpty(it.entityAddress.address)
                    && (it.entityAddress.provinceId != 0)
                    && (it.entityAddress.districtId != 0)
                    && (it.entityAddress.subDistrictId != 0)
                    && !TextUtils.isEmpty(it.entityId)
                    && !TextUtils.isEmpty(it.entityExpireDate)
        }?:kotlin.run { false }
    }

    fun isBankValid() : Boolean {
        return registerForm.value?.let {
            !TextUtils.isEmpty(it.imageBookBankPath)
                    && !TextUtils.isEmpty(it.bankCode)
                    && !TextUtils.isEmpty(it.bankBranchCode)
                    && !TextUtils.isEmpty(it.bankBranch)
                    && !TextUtils.isEmpty(it.accountNumber)
                    && !TextUtils.isEmpty(it.accountHolder)
        }?:kotlin.run { false }
    }

    fun isContactValid() : Boolean {
        return registerForm.value?.let {
            !TextUtils.isEmpty(it.contactAddress.address)
                    && (it.contactAddress.provinceId != 0)
                    && (it.contactAddress.districtId != 0)
                    && (it.contactAddress.subDistrictId != 0)
                    && !TextUtils.isEmpty(it.contactAddress.email)
                    && !TextUtils.isEmpty(it.contactAddress.phoneNumber)
        }?:kotlin.run { false }
    }

    // 888 and 999 carry the picked image paths, the other ids are form fields
    fun updateFormField(text: String, id: Int) {
        registerForm.value?.let {
            when(id) {
                888->{
                    it.imageBookBankPath = text
                }
                999->{
                    it.imageIdCardPath = text
                }
                1->{
                    it.titleName = text
                }
                2->{
                    it.entityTitle = text
                }
                3->{
                    it.dateOfBirth = text
                }
                4->{
                    it.entityAddress.address = text
                }
                5->{
                    // The id comes from the current selection LiveData and the name from the text.
                    // When nothing is selected the id is stored as 0, which fails validation.
                    it.entityAddress.provinceId = selectedProvince.value?.id?:0
                    it.entityAddress.provinceName = text
                }
                6->{
                    it.entityAddress.districtId = selectedDistrict.value?.id?:0
                    it.entityAddress.districtName = text
                }
                7->{
                    it.entityAddress.subDistrictId = selectedSubDistrict.value?.id?:0
                    it.entityAddress.subDistrictName = text
                }
                8->{
                    it.entityId = text
                }
                9->{
                    it.entityExpireDate = text
                }
                10->{
                    // "0" is stored when no selection exists. It passes the non-empty check in
                    // isBankValid.
                    it.bankCode = selectedBank.value?.bankCode?:"0"
                    it.bankName = text
                }
                11->{
                    it.bankBranchCode = text
                }
                12->{
                    it.bankBranch = text
                }
                13->{
                    it.accountNumber = text
                }
                14->{
                    it.accountHolder = text
                }
                15->{
                    it.contactAddress.address = text
                }
                16->{
                    it.contactAddress.provinceId = selectedContactProvince.value?.id?:0
                    it.contactAddress.provinceName = text
                }
                17->{
                    it.contactAddress.districtId = selectedContactDistrict.value?.id?:0
                    it.contactAddress.districtName = text
                }
                18->{
                    it.contactAddress.subDistrictId = selectedContactSubDistrict.value?.id?:0
                    it.contactAddress.subDistrictName = text
                }
                19->{
                    it.contactAddress.email = text
                }
                20->{
                    it.contactAddress.phoneNumber = text
                }
            }
        }
        personalValid.value = isPersonalValid()
        bankValid.value = isBankValid()
        contactValid.value = isContactValid()
    }
    public override fun onCleared() {
        super.onCleared()
        // These disposables belong to this model alone; the container stays usable for later ones.
        disposables.clear()
    }

    val banks = MutableLiveData<GeoLocationModel>()
    /**
     * Bank list load errors are swallowed, and an empty result leaves the previous list in place.
     */
    fun fetchBanks() {
        disposables.add(geoRepo.getBanks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = BanksErrorHandler::ignoreError,
                onSuccess = {
                    if (it != null && !it.isEmpty()) {
                        banks.value = it
                    }
                }
            )
        )
    }

    val provinces = MutableLiveData<GeoLocationModel>()
    fun fetchProvinces() {
        disposables.add(geoRepo.getProvinces()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ProvincesErrorHandler::ignoreError,
                onSuccess = {
                    if (it != null && !it.isEmpty()) {
                        provinces.value = it
                    }
                }
            )
        )
    }

    val districts = MutableLiveData<GeoLocationModel>()
    val subDistricts = MutableLiveData<GeoLocationModel>()
    /**
     * The type value chooses the target list. 2 fills the personal address districts and 5 fills
     * the contact address districts, and any other value drops the result.
     */
    fun fetchDistricts(provinceId: String, type: Int) {
        disposables.add(geoRepo.getDistrict(provinceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = DistrictsErrorHandler::ignoreError,
                onSuccess = DistrictsLoadedHandler(type, this)::onDistrictsLoaded
            )
        )
    }

    /**
     * 3 fills the personal address sub-districts and 6 fills the contact address sub-districts.
     * Any other type value discards the result.
     */
    fun fetchSubDistricts(districtId: String, type: Int) {
        disposables.add(geoRepo.getSubDistrict(districtId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = SubDistrictsErrorHandler::ignoreError,
                onSuccess = SubDistrictsLoadedHandler(type, this)::onSubDistrictsLoaded
            )
        )
    }

    val selectedBank = MutableLiveData<GeoLocationModel.Item>()
    fun setSelectedBank(bankEntry: GeoLocationModel.Item?) {
        selectedBank.value = bankEntry
    }

    val selectedProvince = MutableLiveData<GeoLocationModel.Item>()
    fun setSelectedProvince(provinceEntry: GeoLocationModel.Item?) {
        selectedProvince.value = provinceEntry
    }

    val selectedDistrict = MutableLiveData<GeoLocationModel.Item>()
    fun setSelectedDistrict(districtEntry: GeoLocationModel.Item?) {
        selectedDistrict.value = districtEntry
    }

    val selectedSubDistrict = MutableLiveData<GeoLocationModel.Item>()
    fun setSelectedSubDistrict(subDistrictEntry: GeoLocationModel.Item?) {
        selectedSubDistrict.value = subDistrictEntry
    }

    val contactDistricts = MutableLiveData<GeoLocationModel>()
    val contactSubDistricts = MutableLiveData<GeoLocationModel>()

    val selectedContactProvince = MutableLiveData<GeoLocationModel.Item>()
    fun setSelectedContactProvince(provinceEntry: GeoLocationModel.Item?) {
        selectedContactProvince.value = provinceEntry
    }

    val selectedContactDistrict = MutableLiveData<GeoLocationModel.Item>()
    fun setSelectedContactDistrict(districtEntry: GeoLocationModel.Item?) {
        selectedContactDistrict.value = districtEntry
    }

    val selectedContactSubDistrict = MutableLiveData<GeoLocationModel.Item>()
    fun setSelectedContactSubDistrict(subDistrictEntry: GeoLocationModel.Item?) {
        selectedContactSubDistrict.value = subDistrictEntry
    }

    /**
     * A null status body leaves donationStatus in the loading state, because nothing is posted for
     * it.
     */
    fun fetchDonationStatus(userId: String) {
        Log.d("CheckUpload", "start load status")
        donationStatus.value = ResponseData.loading(null, "")
        disposables.add(
            donationRepo.fetchCoinBalance(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d("CheckUpload", "load status error")
                        donationStatus.value = ResponseData.error(null, it.message)
                    },
                    onSuccess = {
                        if (it != null) {
                            Log.d("CheckUpload", "load status success")
                            donationStatus.value = ResponseData.success(it, "")
                        }
                    }
                )
        )
    }

    /**
     * Load errors for the lookup lists are deliberately ignored. The previous list stays shown.
     */
    object ProvincesErrorHandler {
        fun ignoreError(error: Throwable) {}
    }

    object BanksErrorHandler {
        fun ignoreError(error: Throwable) {}
    }

    object SubDistrictsErrorHandler {
        fun ignoreError(error: Throwable) {}
    }

    object DistrictsErrorHandler {
        fun ignoreError(error: Throwable) {}
    }

    class DistrictsLoadedHandler(private val type: Int, private val viewModel: DonationRegisterViewModel) {
        fun onDistrictsLoaded(geo: GeoLocationModel?) {
            // A null or empty list is discarded, so observers never receive an empty list.
            if (geo != null && !geo.isEmpty()) {
                when (type) {
                    2 -> viewModel.districts.value = geo
                    5 -> viewModel.contactDistricts.value = geo
                }
            }
        }
    }

    class SubDistrictsLoadedHandler(private val type: Int, private val viewModel: DonationRegisterViewModel) {
        fun onSubDistrictsLoaded(geo: GeoLocationModel?) {
            if (geo != null && !geo.isEmpty()) {
                when (type) {
                    3 -> viewModel.subDistricts.value = geo
                    6 -> viewModel.contactSubDistricts.value = geo
                }
            }
        }
    }
}
