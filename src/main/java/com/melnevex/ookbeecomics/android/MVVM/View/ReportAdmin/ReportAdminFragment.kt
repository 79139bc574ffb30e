/*
 * Drives the report form through ReportAdminViewModel. On view creation the fragment wires the
 * toolbar, cancel, image-picker, remove and submit controls, starts observing topics, picked
 * images and the submit result, and only then requests the topics for the current user id. The
 * view model owns the form state; the fragment renders spinners, five image slots, a character
 * counter, and the loading and result dialogs. A successful submit finishes the activity once its
 * result dialog is closed.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.ReportAdmin

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.misc.UserSessionManager
import app.ui.binding.FragmentReportAdminBinding
import app.ui.binding.ReportResponseDialogBinding
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ReportAdminViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The contact-the-admin form of ReportAdminActivity: a topic and sub-topic, a description, an
 * e-mail and up to five images. ReportAdminViewModel fills the spinners, keeps the picked images,
 * checks the form and sends it.
 */
class ReportAdminFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentReportAdminBinding? = null
    private val requireBinding get() = binding!!

    private val viewModel: ReportAdminViewModel by viewModel()

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * during fragment initialization; every result, including a cancelled pick, goes straight to
     * the view model.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onImagesPicked(context, result)
    }

    /**
     * Created on first access from the root view present at that moment, then styled once and
     * reused for every validation message.
     */
    private val snackBar: Snackbar by lazy {
        Snackbar.make(requireBinding.rootView, "", Snackbar.LENGTH_SHORT).also { styleSnackBar(it) }
    }

    companion object {
        /**
         * Passes the host's extras through unchanged as the fragment's arguments.
         */
        fun newInstance(extras: Bundle?): ReportAdminFragment {
            return ReportAdminFragment().apply { arguments = extras }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReportAdminBinding.inflate(inflater, container, false)
        return requireBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Requested last, after the topics observer is registered, so the answer is delivered to
        // it.
        viewModel.fetchReportTopics(getUserIdOrZero(context))
    }

    private fun setupViews() = with(requireBinding) {
        toolbar.tvMainTitle.text = getString(R.string.report)
        toolbar.back.setOnClickListener { activity?.onBackPressed() }
        tvCancel.setOnClickListener { activity?.onBackPressed() }
        tvSelectImage.setOnClickListener { viewModel.pickImages(imagePicker) }
        // Remove buttons map to image indexes in slot order, so tvRemove3 removes the image at
        // index 2, matching the slot order in showImages.
        listOf(tvRemove1, tvRemove2, tvRemove3, tvRemove4, tvRemove5).forEachIndexed { index, remove ->
            remove.setOnClickListener { viewModel.removeImage(index) }
        }
        edtDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length against 1000, e.g. 250 characters show "250
                // / 1000"; the text itself is not cut here.
                if (editable != null) tvCount.text = "${editable.length} / 1000"
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The e-mail is prefilled for a signed-in user, as on the content report screen.
        if (getUserIdOrZero(context) != "0") {
            edtEmail.setText(UserSessionManager.getInstance().getUserInfo(context).userProfileModel.email)
        }
        tvSubmit.setOnClickListener {
            // Both fields are read when the button is tapped; checking, sending and any snackbar
            // message are left to the view model.
            viewModel.validateAndSubmit(context, snackBar, edtDescription.text.toString(), edtEmail.text.toString())
        }
    }

    private fun observeViewModel() {
        // The view model fills both spinners from the list; a null list leaves them untouched.
        viewModel.topics.observe(viewLifecycleOwner) { topics ->
            topics?.let {
                viewModel.populateTopics(requireContext(), requireBinding.spnTopic, requireBinding.spnSubTopic, it)
            }
        }
        // A null list is drawn as empty, which hides every slot and the image row.
        viewModel.selectedImages.observe(viewLifecycleOwner) { images ->
            showImages(images ?: arrayListOf())
        }
        // Only SUCCESS and ERROR dismiss the loading dialog that LOADING opened, and each then
        // shows the result dialog with its outcome.
        viewModel.submitResult.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                ResponseData.Status.LOADING -> showLoadingDialogSafely()
                ResponseData.Status.SUCCESS -> {
                    dismissLoadingDialog()
                    showResultDialog(true)
                }
                ResponseData.Status.ERROR -> {
                    dismissLoadingDialog()
                    showResultDialog(false)
                }
                else -> {}
            }
        }
    }

    /**
     * One slot per picked image, in order; the slots after the last image are hidden.
     */
    private fun showImages(images: List<Uri>) = with(requireBinding) {
        // Five fixed slots, the same five that the picker limit below allows.
        val slots = listOf<Pair<ConstraintLayout, RoundedImageView>>(
            clImage1 to ivImage1, clImage2 to ivImage2, clImage3 to ivImage3, clImage4 to ivImage4, clImage5 to ivImage5
        )
        // With 2 images, slots 0 and 1 show them and slots 2 to 4 are GONE; the row stays visible
        // and the picker is still offered.
        slots.forEachIndexed { index, (slot, image) ->
            if (index < images.size) {
                slot.visibility = View.VISIBLE
                // Glide is bound to the image view, so a pending load is tied to that view rather
                // than to the fragment.
                Glide.with(image).load(images[index]).centerCrop().into(image)
            } else {
                slot.visibility = View.GONE
            }
        }
        llImageList.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        // The picker is offered while fewer than five images are chosen.
        tvSelectImage.visibility = if (images.size < 5) View.VISIBLE else View.GONE
    }

    /**
     * On success closing the dialog leaves the screen; on failure the filled form stays for another
     * try.
     */
    private fun showResultDialog(success: Boolean) {
        val dialogBinding = ReportResponseDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (success) {
            dialogBinding.closeButton.setOnClickListener {
                dialog.dismiss()
                activity?.finish()
            }
        } else {
            // The failure dialog changes only the icon and description; the success dialog uses
            // the layout as inflated.
            dialogBinding.icon.setImageResource(R.drawable.img_not_enough_money)
            dialogBinding.description.text = getString(R.string.sorry)
            dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        }
        // Not cancelable, so the close button is the only way out, and on success it always
        // finishes the activity.
        dialog.setCancelable(false)
        dialog.show()
    }
}
