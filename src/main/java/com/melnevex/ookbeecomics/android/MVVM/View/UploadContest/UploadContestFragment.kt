/*
 * On view creation the fragment connects the form's controls to UploadContestViewModel, observes
 * its state to draw selections, the picked image, the submit button's enabled flag and the upload
 * result, then disables submit and requests the contest list. All form state lives in the view
 * model, so the fragment only reflects it, and a successful upload finishes the hosting activity.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.UploadContest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.UploadContestBinding
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UploadContestViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.ContestListDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The upload form that UploadContestActivity hosts, written from the form's binding
 * (UploadContestBinding), its view model and the contest picker (ContestListDialog), which nothing
 * else uses: the picture, its name and description, the mature flag, and whether and to which open
 * contest it is sent. The view model's join flag is set through setNameValid and the mature flag
 * through setDescriptionValid, as its comments say.
 */
class UploadContestFragment : BaseFragment() {

    private val viewModel: UploadContestViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: UploadContestBinding? = null

    /**
     * Registered during initialization, as activity-result launchers require; every result,
     * including a cancelled pick, goes to the view model.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onImagePicked(context, it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UploadContestBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local non-null copy captured by the listeners and observers below, which all belong to
        // this view and end with it.
        val binding = binding!!
        binding.toolbar.back.setOnClickListener { activity?.onBackPressed() }
        binding.toolbar.tvMainTitle.text = getString(R.string.upload)
        // Each text field gets a watcher that reports changes to the view model under its
        // TextType.
        viewModel.bindTextWatcher(binding.edtImageName, UploadContestViewModel.TextType.NAME)
        viewModel.bindTextWatcher(binding.edtDescription, UploadContestViewModel.TextType.DESCRIPTION)
        binding.tvUpload.setOnClickListener { viewModel.launchImagePicker(imagePicker) }
        binding.tvRate.setOnClickListener { viewModel.setDescriptionValid(true) }
        binding.tvNoRate.setOnClickListener { viewModel.setDescriptionValid(false) }
        binding.tvJoin.setOnClickListener { viewModel.setNameValid(true) }
        binding.tvNoJoin.setOnClickListener { viewModel.setNameValid(false) }
        binding.clContestList.setOnClickListener {
            // Opens the picker with the contest list loaded so far, or an empty list if none has
            // arrived; choosing a contest shows its title and stores its id as the upload type.
            ContestListDialog.show(context, viewModel.getContestList().value ?: arrayListOf()) { contest ->
                binding.tvContest.text = contest.title
                viewModel.setUploadTypeId(contest.id)
            }
        }
        // The user id and a context are passed along; the view model uploads from the form state
        // it already holds.
        binding.tvSubmit.setOnClickListener { viewModel.uploadSelectedImage(getUserIdOrZero(requireContext()), requireContext()) }

        // Drives the join buttons as a radio pair: exactly one of ivJoin and ivNoJoin is selected,
        // and the contest picker is shown only when joining.
        viewModel.nameValid().observe(viewLifecycleOwner) { join ->
            binding.ivJoin.isSelected = join
            binding.ivNoJoin.isSelected = !join
            binding.clContestList.visibility = if (join) View.VISIBLE else View.GONE
        }
        // Same radio-pair pattern for the rate buttons, with no other view depending on it.
        viewModel.descriptionValid().observe(viewLifecycleOwner) { mature ->
            binding.ivRate.isSelected = mature
            binding.ivNoRate.isSelected = !mature
        }
        viewModel.getSelectedImageUri().observe(viewLifecycleOwner) { Glide.with(this).load(it).into(binding.ivContent) }
        viewModel.canSubmit().observe(viewLifecycleOwner) { binding.tvSubmit.isEnabled = it }
        // Any status other than LOADING or SUCCESS counts as failure: the loading dialog closes
        // and a failure dialog appears, while the form stays filled.
        viewModel.getUploadResult().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ResponseData.Status.LOADING -> showLoadingDialogSafely()
                ResponseData.Status.SUCCESS -> {
                    dismissLoadingDialog()
                    activity?.finish()
                }
                else -> {
                    dismissLoadingDialog()
                    FailureDialog.show(context, getString(R.string.sry), getString(R.string.sorry))
                }
            }
        }
        // Submit starts disabled; LiveData delivers to observers once the fragment starts, after
        // this line, so a value canSubmit already holds then replaces this setting.
        binding.tvSubmit.isEnabled = false
        // Requested last, so the picker may open before the list arrives and then shows whatever
        // has loaded.
        viewModel.fetchContestList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
