package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.Navigation

import com.github.dhaval2404.imagepicker.ImagePicker
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.DonationRegisterActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationRegisterViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.GeoLocation.GeoLocationDialog

import app.ui.binding.DonationRegisterFormBinding
import app.misc.AppPreferences
import app.misc.DatePickerHelper
import app.navigation.args.DonationRegisterFormFragmentDirections
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero
import app.util.setVisibilityAnimated

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class DonationRegisterFormFragment : BaseFragment() {

    /**
     * Holds views from the current view hierarchy. It is cleared in onDestroyView so views from a
     * destroyed hierarchy are never returned.
     */
    private val findViewCache = mutableMapOf<Int, View>()
    private val viewModel: DonationRegisterViewModel by viewModel()

    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView nulls the backing field, so
     * any access outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: DonationRegisterFormBinding? = null

    // UI Collections
    private val menuList by lazy { listOf(binding.llSection1, binding.llSection2, binding.llSection3) }
    private val iconList by lazy { listOf(binding.ivSection1Arrow, binding.ivSection2Arrow, binding.ivSection3Arrow) }
    private val titleList by lazy { listOf(binding.tvSection1Title, binding.tvSection2Title, binding.tvSection3Title) }

    // Permissions and launchers
    private val permissions by lazy { arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    /**
     * Each grant calls checkPermissions again, which asks for the next missing permission. The
     * picker opens only once every permission is granted. A denial stops the chain with no picker.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) checkPermissions() }
    /**
     * The picked image is routed by currentSection, so this must stay at 1 or 2 while the upload
     * buttons of those sections are in use.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleImageResult(viewModel, result) }

    // Fonts
    private val regularTypeface: Typeface? by lazy { ResourcesCompat.getFont(requireContext(), R.font.heavent_rounded_regular) }
    private val boldTypeface: Typeface? by lazy { ResourcesCompat.getFont(requireContext(), R.font.heavent_rounded_bold) }

    // 1..3 = form sections, 4 = summary shown
    private var currentSection = 1

    // Location lists
    private val bankList by lazy { arrayListOf<GeoLocationModel.Item>() }
    private val provinceList by lazy { arrayListOf<GeoLocationModel.Item>() }
    private val districtList by lazy { arrayListOf<GeoLocationModel.Item>() }
    private val subDistrictList by lazy { arrayListOf<GeoLocationModel.Item>() }
    private val contactDistrictList by lazy { arrayListOf<GeoLocationModel.Item>() }
    private val contactSubDistrictList by lazy { arrayListOf<GeoLocationModel.Item>() }

    /* ------------------------------ Functions ----------------------------- */

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        _binding = DonationRegisterFormBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        clearFindViewByIdCache()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Marks the hosting activity as not ready to exit while this form is shown.
        DonationRegisterActivity.isReadyToExit = false

        bindListeners(viewModel)
        loadInitialData(viewModel)
        observeViewModel(viewModel)
    }

    /**
     * Permission check
     */
    private fun checkPermissions() {
        requireContext()?.let { context ->
            for (perm in permissions) {
                // Granted permissions are skipped. The first missing one is requested and the loop
                // returns, so only one request is in flight at a time.
                if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) continue

                if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(perm)) {
                        permissionLauncher.launch(perm)
                    } else {
                        permissionLauncher.launch(perm)
                    }
                    return@let
                }
                permissionLauncher.launch(perm)
                return@let
            }
            // Reached only when every permission in the array is already granted.
            openImagePicker()
        }
    }

    /**
     * Image picker
     */
    private fun openImagePicker() {
        requireActivity()?.let {
            // Output is compressed with a 2048 limit and cropped to a 16:9 aspect ratio.
            ImagePicker.with(this)
                .compress(2048)
                .crop(16f, 9f)
                .createIntent { imagePickerLauncher.launch(it) }
        }
    }

    private fun handleImageResult(viewModel: DonationRegisterViewModel, result: ActivityResult) {
        // Cancelled or failed picks, and results without a data URI, are ignored.
        if (requireActivity() != null && result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { fileUri ->
                when (currentSection) {
                    1 -> {
                        binding.ivSection1Image.setImageURI(fileUri)
                        // An empty path is sent when the URI has none. 999 and 888 tell the view
                        // model which slot the upload belongs to.
                        viewModel.uploadImage(fileUri.path ?: "", 999)
                    }
                    2 -> {
                        binding.ivSection2Image.setImageURI(fileUri)
                        viewModel.uploadImage(fileUri.path ?: "", 888)
                    }
                }
            }
        }
    }

    private fun loadInitialData(viewModel: DonationRegisterViewModel) {
        viewModel.fetchProvinces()
        viewModel.fetchBanks()
    }

    private fun bindListeners(viewModel: DonationRegisterViewModel) {
        val context = requireContext()
        context.apply {
            binding.apply {
                toolbar.back.setOnClickListener {
                    // Sections 1–3 leave the screen, while from the summary (4) back only closes
                    // the summary.
                    if (currentSection < 4) {
                        requireActivity()?.onBackPressed()
                    } else {
                        hideSummary()
                    }
                }
                toolbar.tvMainTitle.text = getString(R.string.register_to_donation)
                btnUploadImage1.setOnClickListener { checkPermissions() }
                btnUploadImage2.setOnClickListener { checkPermissions() }

                // The argument is the zero-based index of the section being left. Only the third
                // passes its view, which lets goToSection show the summary.
                tvNextSection1.setOnClickListener { goToSection(0) }
                tvNextSection2.setOnClickListener { goToSection(1) }
                tvNextSection3.setOnClickListener { goToSection(2, it) }

                // The argument is the zero-based index of the section being closed, so section 2
                // passes 1.
                btnBackSection2.setOnClickListener { expandPreviousSection(1) }
                btnBackSection3.setOnClickListener { expandPreviousSection(2) }
                btnCloseSummary.setOnClickListener { hideSummary() }

                // The user id falls back to 0 when none is available.
                tvSubmit.setOnClickListener { viewModel.submitRegister(requireContext().getUserIdOrZero()) }

                // Each watcher carries a fixed field number, 1 to 20. The view model uses it to
                // tell fields apart, so the numbers must stay unique and unchanged.
                etFirstName.addTextChangedListener(createFieldWatcher(viewModel, 1))
                etLastName.addTextChangedListener(createFieldWatcher(viewModel, 2))
                etBirthDate.addTextChangedListener(createFieldWatcher(viewModel, 3)).apply {
                    etBirthDate.setOnClickListener { showDatePicker(etBirthDate, false) }
                }
                etAddress.addTextChangedListener(createFieldWatcher(viewModel, 4))
                etProvince.addTextChangedListener(createFieldWatcher(viewModel, 5)).apply {
                    // The dialog index must match the branch of the same number in
                    // applyLocationSelection. Contact province reuses provinceList, so both
                    // province fields offer the same entries.
                    etProvince.setOnClickListener { showGeoLocationDialog(viewModel, provinceList, 1) }
                }
                etDistrict.addTextChangedListener(createFieldWatcher(viewModel, 6)).apply {
                    etDistrict.setOnClickListener { showGeoLocationDialog(viewModel, districtList, 2) }
                }
                etSubDistrict.addTextChangedListener(createFieldWatcher(viewModel, 7)).apply {
                    etSubDistrict.setOnClickListener { showGeoLocationDialog(viewModel, subDistrictList, 3) }
                }
                etPostalCode.addTextChangedListener(createFieldWatcher(viewModel, 8))

                etExpireDate.addTextChangedListener(createFieldWatcher(viewModel, 9)).apply {
                    etExpireDate.setOnClickListener { showDatePicker(etExpireDate, true) }
                }
                etBank.addTextChangedListener(createFieldWatcher(viewModel, 10)).apply {
                    // 99 selects the bank branch of applyLocationSelection rather than an address
                    // level.
                    etBank.setOnClickListener { showGeoLocationDialog(viewModel, bankList, 99) }
                }
                etBankBranch.addTextChangedListener(createFieldWatcher(viewModel, 11))
                etAccountName.addTextChangedListener(createFieldWatcher(viewModel, 12))
                etAccountNumber.addTextChangedListener(createFieldWatcher(viewModel, 13))
                etIdNumber.addTextChangedListener(createFieldWatcher(viewModel, 14))
                etContactAddress.addTextChangedListener(createFieldWatcher(viewModel, 15))

                etContactProvince.addTextChangedListener(createFieldWatcher(viewModel, 16)).apply {
                    etContactProvince.setOnClickListener { showGeoLocationDialog(viewModel, provinceList, 4) }
                }
                etContactDistrict.addTextChangedListener(createFieldWatcher(viewModel, 17)).apply {
                    etContactDistrict.setOnClickListener { showGeoLocationDialog(viewModel, contactDistrictList, 5) }
                }
                etContactSubDistrict.addTextChangedListener(createFieldWatcher(viewModel, 18)).apply {
                    etContactSubDistrict.setOnClickListener { showGeoLocationDialog(viewModel, contactSubDistrictList, 6) }
                }
                etContactPostalCode.addTextChangedListener(createFieldWatcher(viewModel, 19))
                etPhone.addTextChangedListener(createFieldWatcher(viewModel, 20))
            }
        }
    }

    private fun bindSummary(viewModel: DonationRegisterViewModel) {
        binding.apply {
            // The summary is filled and shown only when the view model returns a form. A null form
            // leaves the summary hidden.
            viewModel.getOutputForm()?.let {
                it.apply {
                    // Personal Info
                    tvSummaryTitleName.text = it.titleName
                    tvSummaryEntityTitle.text = it.entityTitle
                    tvSummaryDateOfBirth.text = it.dateOfBirth

                    tvSummaryEntityAddressLine.text = it.entityAddress.addressLine
                    tvSummaryEntitySubDistrict.text = it.entityAddress.subDistrict
                    tvSummaryEntityDistrict.text = it.entityAddress.district
                    tvSummaryEntityZipCode.text = it.entityAddress.zipCode

                    tvSummaryEntityId.text = it.entityId
                    tvSummaryEntityExpireDate.text = it.entityExpireDate

                    // Bank Info
                    tvSummaryBankCode.text = it.bankCode
                    tvSummaryBankBranch.text = it.bankBranch
                    tvSummaryBankName.text = it.bankName
                    tvSummaryAccountNumber.text = it.accountNumber

                    // Contact Info
                    tvSummaryContactAddressLine.text = it.contactAddress.addressLine
                    tvSummaryContactZipCode.text = it.contactAddress.zipCode
                    tvSummaryContactDistrict.text = it.contactAddress.district
                    tvSummaryContactRoad.text = it.contactAddress.road

                    tvSummaryContactProvince.text = it.contactAddress.province
                    tvSummaryContactSubDistrict.text = it.contactAddress.subDistrict

                    // Made visible only after every field is set, so the summary never appears
                    // half-filled.
                    clSummary.setVisibilityAnimated(View.VISIBLE)
                }
            }

        }
    }

    private fun observeViewModel(viewModel: DonationRegisterViewModel) {

        // Each section's next button is enabled only while the view model reports that section as
        // valid.
        viewModel.isValidation1.observe(viewLifecycleOwner) {
            (findCachedViewById(R.id.tvNextSection1) as TextView).isEnabled = it
        }

        viewModel.isValidation2.observe(viewLifecycleOwner) {
            (findCachedViewById(R.id.tvNextSection2) as TextView).isEnabled = it
        }

        viewModel.isValidation3.observe(viewLifecycleOwner) {
            (findCachedViewById(R.id.tvNextSection3) as TextView).isEnabled = it
        }

        // The lists are filled in place, so any list already handed to a dialog or listener sees
        // the new entries.
        viewModel.banks.observe(viewLifecycleOwner) {
            updateList(bankList, it)
        }

        viewModel.provinces.observe(viewLifecycleOwner) {
            updateList(provinceList, it)
        }

        viewModel.districts.observe(viewLifecycleOwner) {
            updateList(districtList, it)
        }

        viewModel.subDistricts.observe(viewLifecycleOwner) {
            updateList(subDistrictList, it)
        }

        viewModel.contactDistricts.observe(viewLifecycleOwner) {
            updateList(contactDistrictList, it)
        }

        viewModel.contactSubDistricts.observe(viewLifecycleOwner) {
            updateList(contactSubDistrictList, it)
        }

        // Each selection observer uses the same index as the matching dialog, so a pick made in
        // the dialog and a selection reset from the view model take the same path.
        viewModel.selectedBank.observe(viewLifecycleOwner) { bank ->
            applyLocationSelection(viewModel, bank, 99)
        }

        viewModel.selectedProvince.observe(viewLifecycleOwner) { province ->
            applyLocationSelection(viewModel, province, 1)
        }

        viewModel.selectedDistrict.observe(viewLifecycleOwner) { district ->
            applyLocationSelection(viewModel, district, 2)
        }

        viewModel.selectedSubDistrict.observe(viewLifecycleOwner) { subDistrict ->
            applyLocationSelection(viewModel, subDistrict, 3)
        }

        viewModel.selectedContactProvince.observe(viewLifecycleOwner) { contactProvince ->
            applyLocationSelection(viewModel, contactProvince, 4)
        }

        viewModel.selectedContactDistrict.observe(viewLifecycleOwner) { contactDistrict ->
            applyLocationSelection(viewModel, contactDistrict, 5)
        }

        viewModel.selectedContactSubDistrict.observe(viewLifecycleOwner) { contactSubDistrict ->
            applyLocationSelection(viewModel, contactSubDistrict, 6)
        }

        viewModel.temporaryURLStatus.observe(viewLifecycleOwner) { response ->
            response.also {
                // The loading dialog is dismissed in both terminal states. Any other status is
                // ignored.
                when (it.getStatus()) {
                    ResponseData.Status.LOADING -> {
                        showLoadingDialog()
                    }
                    ResponseData.Status.SUCCESS -> {
                        dismissLoadingDialog()
                        // The registered status is saved before navigating to the completion
                        // screen.
                        requireContext()?.let { context ->
                            AppPreferences.setDonationRegisterStatus(context, true)
                            Navigation.findNavController(binding.tvSubmit).navigate(DonationRegisterFormFragmentDirections.actionNavDonationRegisterFormFragmentToNavDonationRegisterCompleteFragment())
                        }
                    }
                    ResponseData.Status.ERROR -> {
                        dismissLoadingDialog()
                        requireContext().apply {
                            FailureDialog.show(
                                this,
                                getString(R.string.sry),
                                getString(R.string.sorry)
                            )
                        }
                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * The list is replaced rather than merged, so duplicates from earlier fetches never pile up.
     */
    private fun updateList(list: ArrayList<GeoLocationModel.Item>, model: GeoLocationModel) {
        list.clear()
        list.addAll(model)
    }

    /**
     * Applies a picked entry; index 99 is the bank, 1-3 the address and 4-6 the contact address levels
     */
    private fun applyLocationSelection(viewModel: DonationRegisterViewModel, location: GeoLocationModel.Item?, index: Int) {
        // Choosing a province resets the lower levels and fetches districts for it. When the null
        // selections come back through the observers, branches 2 and 3 clear the district and
        // sub-district lists and fields. A null province clears only its own field.
        if (index != 99) {
            when (index) {
                1 -> location?.let {
                    binding.etProvince.setText(it.name)
                    viewModel.setSelectedDistrict(null)
                    viewModel.setSelectedSubDistrict(null)
                    // The id is sent as a string. The second argument is the level the results
                    // belong to, 2 for the address and 5 for the contact address.
                    viewModel.fetchDistricts(it.id.toString(), 2)
                } ?: run {
                    binding.etProvince.setText("")
                }
                2 -> location?.let {
                    binding.etDistrict.setText(it.name)
                    viewModel.setSelectedSubDistrict(null)
                    viewModel.fetchSubDistricts(it.id.toString(), 3)
                } ?: run {
                    // A null district also clears the list, so the district dialog will not open
                    // again until new districts are fetched.
                    districtList.clear()
                    binding.etDistrict.setText("")
                }
                3 -> location?.let {
                    binding.etSubDistrict.setText(it.name)
                } ?: run {
                    subDistrictList.clear()
                    binding.etSubDistrict.setText("")
                }
                4 -> location?.let {
                    binding.etContactProvince.setText(it.name)
                    viewModel.setSelectedContactDistrict(null)
                    viewModel.setSelectedContactSubDistrict(null)
                    viewModel.fetchDistricts(it.id.toString(), 5)
                } ?: run {
                    binding.etContactProvince.setText("")
                }
                5 -> location?.let {
                    binding.etContactDistrict.setText(it.name)
                    viewModel.setSelectedContactSubDistrict(null)
                    viewModel.fetchSubDistricts(it.id.toString(), 6)
                } ?: run {
                    contactDistrictList.clear()
                    binding.etContactDistrict.setText("")
                }
                6 -> location?.let {
                    binding.etContactSubDistrict.setText(it.name)
                } ?: run {
                    contactSubDistrictList.clear()
                    binding.etContactSubDistrict.setText("")
                }
                else -> {
                }
            }
        } else {
            // Banks show title rather than name. A null bank empties the field.
            binding.etBank.setText(location?.title ?: "")
        }
    }

    /**
     * Section navigation
     */
    private fun goToSection(int: Int, view: View? = null) {
        // Example: pressing next in section 1 calls goToSection(0). currentSection goes to 2,
        // section 0 is hidden, and 400 ms later section 1 is expanded. Index 2 instead moves to 4
        // and shows the summary.
        currentSection++
        if (int < 2) {
            menuList[int].isVisible = false
            // The 400 ms delay lets the hidden section collapse before the next one opens.
            Handler().postDelayed(
                {
                    expandNextStep(int)
                },
                400
            )
        } else {
            view?.let {
                bindSummary(viewModel)
            }
        }
    }

    /**
     * Index int is the section just hidden. It gets the expand icon and regular font, while int +
     * 1 is shown with the collapse icon and bold font, so int must be 0 or 1.
     */
    private fun expandNextStep(int: Int) {
        iconList[int].setImageDrawable(requireContext().getDrawableOrNull(R.drawable.ic_expand))
        menuList[int + 1].isVisible = true
        iconList[int + 1].setImageDrawable(requireContext().getDrawableOrNull(R.drawable.ic_collapse))
        titleList[int + 1].typeface = boldTypeface
        titleList[int].typeface = regularTypeface
    }

    /**
     * Example: back in section 3 calls this with 2. currentSection drops from 3 to 2, section
     * index 2 is hidden, and index 1 is reopened after 400 ms.
     */
    private fun expandPreviousSection(int: Int) {
        currentSection--
        menuList[int].isVisible = false
        Handler().postDelayed(
            {
                goToSectionOneStep(int)
            },
            400
        )
    }

    /**
     * Mirror of expandNextStep: int must be 1 or 2 so that int - 1 stays in range.
     */
    private fun goToSectionOneStep(int: Int) {
        iconList[int].setImageDrawable(requireContext().getDrawableOrNull(R.drawable.ic_expand))
        menuList[int - 1].isVisible = true
        iconList[int - 1].setImageDrawable(requireContext().getDrawableOrNull(R.drawable.ic_collapse))
        titleList[int - 1].typeface = boldTypeface
        titleList[int].typeface = regularTypeface
    }

    /**
     * Drops currentSection from 4 back to 3, undoing the increment made when the summary was
     * shown.
     */
    fun hideSummary() {
        currentSection--
        binding.clSummary.setVisibilityAnimated(View.GONE)
    }

    /**
     * GeoLocation dialog
     */
    private fun showGeoLocationDialog(viewModel: DonationRegisterViewModel, list: ArrayList<GeoLocationModel.Item>, index: Int) {
        // An empty list opens no dialog, for example before the fetch returns or after a parent
        // level was cleared.
        if (list.isNotEmpty()) {
            requireContext()?.let {
                GeoLocationDialog.show(it, list, { location ->
                    applyLocationSelection(viewModel, location, index)
                })
            }
        }
    }

    /**
     * Date picker
     */
    private fun showDatePicker(text: EditText, isBack: Boolean) {
        requireContext()?.let { context ->
            val calendar = Calendar.getInstance()

            val datePickerDialog = DatePickerHelper.create(context, calendar, DatePickerDialog.OnDateSetListener { _, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                // Dates are written with the full month name in Thai locale, for example "05
                // มกราคม 2024" style. The text watcher then passes the new text to the view model.
                text.setText(SimpleDateFormat("dd MMMM yyyy", Locale("th", "TH")).format(calendar.time))
            }, if (isBack) 10 else 0)
            datePickerDialog.show()
        }
    }

    private fun createFieldWatcher(viewModel: DonationRegisterViewModel, index: Int): TextWatcher =
        FieldWatcher(viewModel, index)

    override fun clearFindViewByIdCache() {
        findViewCache.clear()
    }

    /**
     * Only views that were found are cached. A miss returns null when the fragment has no view.
     */
    fun findCachedViewById(viewId: Int): View? {
        var cachedView = findViewCache[viewId]
        if (cachedView == null) {
            cachedView = view?.findViewById(viewId)
            if (cachedView != null) {
                findViewCache[viewId] = cachedView
            }
        }
        return cachedView
    }

}
