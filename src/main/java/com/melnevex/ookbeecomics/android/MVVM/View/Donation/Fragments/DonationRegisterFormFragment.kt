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
    private val menuList get() = listOf(binding.idCardLayout, binding.bookBankLayout, binding.contactInfoLayout)
    private val iconList get() = listOf(binding.idCardIcon, binding.bookBankIcon, binding.contactIcon)
    private val titleList get() = listOf(binding.step1Text, binding.step2Text, binding.step3Text)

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
        DonationRegisterActivity.setReadyToExit(false)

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
                        binding.idCardImage.setImageURI(fileUri)
                        // An empty path is sent when the URI has none. 999 and 888 tell the view
                        // model which slot the upload belongs to.
                        viewModel.updateFormField(fileUri.path ?: "", 999)
                    }
                    2 -> {
                        binding.bookBankImage.setImageURI(fileUri)
                        viewModel.updateFormField(fileUri.path ?: "", 888)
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
                uploadIdCardText.setOnClickListener { checkPermissions() }
                uploadBookBankText.setOnClickListener { checkPermissions() }

                // The argument is the zero-based index of the section being left. Only the third
                // passes its view, which lets goToSection show the summary.
                nextStep1Text.setOnClickListener { goToSection(0) }
                nextStep2Text.setOnClickListener { goToSection(1) }
                nextStep3Text.setOnClickListener { goToSection(2, it) }

                // The argument is the zero-based index of the section being closed, so section 2
                // passes 1.
                backStep2Text.setOnClickListener { expandPreviousSection(1) }
                backStep3Text.setOnClickListener { expandPreviousSection(2) }
                editText.setOnClickListener { hideSummary() }

                // The user id falls back to 0 when none is available.
                submitText.setOnClickListener { viewModel.generateTempUrls(requireContext().getUserIdOrZero()) }

                // Each watcher carries a fixed field number, 1 to 20. The view model uses it to
                // tell fields apart, so the numbers must stay unique and unchanged.
                nameInput.addTextChangedListener(createFieldWatcher(viewModel, 1))
                lastNameInput.addTextChangedListener(createFieldWatcher(viewModel, 2))
                birthdateInput.addTextChangedListener(createFieldWatcher(viewModel, 3)).apply {
                    birthdateInput.setOnClickListener { showDatePicker(birthdateInput, false) }
                }
                idCardAddressInput.addTextChangedListener(createFieldWatcher(viewModel, 4))
                provinceInput.addTextChangedListener(createFieldWatcher(viewModel, 5)).apply {
                    // The dialog index must match the branch of the same number in
                    // applyLocationSelection. Contact province reuses provinceList, so both
                    // province fields offer the same entries.
                    provinceInput.setOnClickListener { showGeoLocationDialog(viewModel, provinceList, 1) }
                }
                districtInput.addTextChangedListener(createFieldWatcher(viewModel, 6)).apply {
                    districtInput.setOnClickListener { showGeoLocationDialog(viewModel, districtList, 2) }
                }
                subDistrictInput.addTextChangedListener(createFieldWatcher(viewModel, 7)).apply {
                    subDistrictInput.setOnClickListener { showGeoLocationDialog(viewModel, subDistrictList, 3) }
                }
                idCardNumberInput.addTextChangedListener(createFieldWatcher(viewModel, 8))

                idCardExpireInput.addTextChangedListener(createFieldWatcher(viewModel, 9)).apply {
                    idCardExpireInput.setOnClickListener { showDatePicker(idCardExpireInput, true) }
                }
                bankNameInput.addTextChangedListener(createFieldWatcher(viewModel, 10)).apply {
                    // 99 selects the bank branch of applyLocationSelection rather than an address
                    // level.
                    bankNameInput.setOnClickListener { showGeoLocationDialog(viewModel, bankList, 99) }
                }
                bankBranchNumberInput.addTextChangedListener(createFieldWatcher(viewModel, 11))
                bankBranchInput.addTextChangedListener(createFieldWatcher(viewModel, 12))
                bankNumberInput.addTextChangedListener(createFieldWatcher(viewModel, 13))
                bankOwnerNameInput.addTextChangedListener(createFieldWatcher(viewModel, 14))
                contactAddressInput.addTextChangedListener(createFieldWatcher(viewModel, 15))

                contactProvinceInput.addTextChangedListener(createFieldWatcher(viewModel, 16)).apply {
                    contactProvinceInput.setOnClickListener { showGeoLocationDialog(viewModel, provinceList, 4) }
                }
                contactDistrictInput.addTextChangedListener(createFieldWatcher(viewModel, 17)).apply {
                    contactDistrictInput.setOnClickListener { showGeoLocationDialog(viewModel, contactDistrictList, 5) }
                }
                contactSubDistrictInput.addTextChangedListener(createFieldWatcher(viewModel, 18)).apply {
                    contactSubDistrictInput.setOnClickListener { showGeoLocationDialog(viewModel, contactSubDistrictList, 6) }
                }
                emailInput.addTextChangedListener(createFieldWatcher(viewModel, 19))
                phoneNumberInput.addTextChangedListener(createFieldWatcher(viewModel, 20))
            }
        }
    }

    private fun bindSummary(viewModel: DonationRegisterViewModel) {
        binding.apply {
            // The summary is filled and shown only when the view model returns a form. A null form
            // leaves the summary hidden.
            viewModel.getRegisterData()?.let {
                it.apply {
                    // Personal Info
                    nameText.text = it.titleName
                    lastNameText.text = it.entityTitle
                    birthdateText.text = it.dateOfBirth

                    idCardAddressText.text = it.entityAddress.address
                    subDistrictText.text = it.entityAddress.subDistrictName
                    districtText.text = it.entityAddress.districtName
                    provinceText.text = it.entityAddress.provinceName

                    idCardNumberText.text = it.entityId
                    idCardExpireText.text = it.entityExpireDate

                    // Bank Info
                    bankBranchNumberText.text = it.bankBranchCode
                    bankBranchNameText.text = it.bankBranch
                    bankNameText.text = it.bankName
                    bankNumberText.text = it.accountNumber

                    // Contact Info
                    currentAddressText.text = it.contactAddress.address
                    emailText.text = it.contactAddress.email
                    currentDistrictText.text = it.contactAddress.districtName
                    phoneNumberText.text = it.contactAddress.phoneNumber

                    currentProvinceText.text = it.contactAddress.provinceName
                    currentSubDistrictText.text = it.contactAddress.subDistrictName

                    // Made visible only after every field is set, so the summary never appears
                    // half-filled.
                    summaryLayout.setVisibilityAnimated(View.VISIBLE)
                }
            }

        }
    }

    private fun observeViewModel(viewModel: DonationRegisterViewModel) {

        // Each section's next button is enabled only while the view model reports that section as
        // valid.
        viewModel.personalValid.observe(viewLifecycleOwner) {
            (findCachedViewById(R.id.tvNextStep1) as TextView).isEnabled = it
        }

        viewModel.bankValid.observe(viewLifecycleOwner) {
            (findCachedViewById(R.id.tvNextStep2) as TextView).isEnabled = it
        }

        viewModel.contactValid.observe(viewLifecycleOwner) {
            (findCachedViewById(R.id.tvNextStep3) as TextView).isEnabled = it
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

        viewModel.tempUrlStatus.observe(viewLifecycleOwner) { response ->
            response.also {
                // The loading dialog is dismissed in both terminal states. Any other status is
                // ignored.
                when (it.status) {
                    ResponseData.Status.LOADING -> {
                        showLoadingDialogSafely()
                    }
                    ResponseData.Status.SUCCESS -> {
                        dismissLoadingDialog()
                        // The registered status is saved before navigating to the completion
                        // screen.
                        requireContext()?.let { context ->
                            AppPreferences.setDonationRegisterStatus(context, true)
                            Navigation.findNavController(binding.submitText).navigate(DonationRegisterFormFragmentDirections.actionToDonationRegisterStatusFragment())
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
                    binding.provinceInput.setText(it.nameTH)
                    viewModel.setSelectedDistrict(null)
                    viewModel.setSelectedSubDistrict(null)
                    // The id is sent as a string. The second argument is the level the results
                    // belong to, 2 for the address and 5 for the contact address.
                    viewModel.fetchDistricts(it.id.toString(), 2)
                } ?: run {
                    binding.provinceInput.setText("")
                }
                2 -> location?.let {
                    binding.districtInput.setText(it.nameTH)
                    viewModel.setSelectedSubDistrict(null)
                    viewModel.fetchSubDistricts(it.id.toString(), 3)
                } ?: run {
                    // A null district also clears the list, so the district dialog will not open
                    // again until new districts are fetched.
                    districtList.clear()
                    binding.districtInput.setText("")
                }
                3 -> location?.let {
                    binding.subDistrictInput.setText(it.nameTH)
                } ?: run {
                    subDistrictList.clear()
                    binding.subDistrictInput.setText("")
                }
                4 -> location?.let {
                    binding.contactProvinceInput.setText(it.nameTH)
                    viewModel.setSelectedContactDistrict(null)
                    viewModel.setSelectedContactSubDistrict(null)
                    viewModel.fetchDistricts(it.id.toString(), 5)
                } ?: run {
                    binding.contactProvinceInput.setText("")
                }
                5 -> location?.let {
                    binding.contactDistrictInput.setText(it.nameTH)
                    viewModel.setSelectedContactSubDistrict(null)
                    viewModel.fetchSubDistricts(it.id.toString(), 6)
                } ?: run {
                    contactDistrictList.clear()
                    binding.contactDistrictInput.setText("")
                }
                6 -> location?.let {
                    binding.contactSubDistrictInput.setText(it.nameTH)
                } ?: run {
                    contactSubDistrictList.clear()
                    binding.contactSubDistrictInput.setText("")
                }
                else -> {
                }
            }
        } else {
            // Banks show title rather than name. A null bank empties the field.
            binding.bankNameInput.setText(location?.title ?: "")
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
                    if (_binding != null) expandNextStep(int)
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
                if (_binding != null) goToSectionOneStep(int)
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
        binding.summaryLayout.setVisibilityAnimated(View.GONE)
    }

    /**
     * GeoLocation dialog
     */
    private fun showGeoLocationDialog(viewModel: DonationRegisterViewModel, list: ArrayList<GeoLocationModel.Item>, index: Int) {
        // An empty list opens no dialog, for example before the fetch returns or after a parent
        // level was cleared.
        if (list.isNotEmpty()) {
            requireContext()?.let {
                // The pick is kept as the view model's selection, whose observer applies it, so the
                // field's watcher finds its id there.
                GeoLocationDialog.show(it, list, { location ->
                    when (index) {
                        99 -> viewModel.setSelectedBank(location)
                        1 -> viewModel.setSelectedProvince(location)
                        2 -> viewModel.setSelectedDistrict(location)
                        3 -> viewModel.setSelectedSubDistrict(location)
                        4 -> viewModel.setSelectedContactProvince(location)
                        5 -> viewModel.setSelectedContactDistrict(location)
                        else -> viewModel.setSelectedContactSubDistrict(location)
                    }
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

            val datePickerDialog = DatePickerHelper.createDatePicker(context, calendar, DatePickerDialog.OnDateSetListener { _, year, month, day ->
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

    fun clearFindViewByIdCache() {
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
