package com.melnevex.ookbeecomics.android.MVVM.View.CropImage.Fragments

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CropImageFragmentBinding
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CropImageViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.util.setVisibility
import app.util.showToast

class CropImageFragment : BaseFragment() {

    private var _binding: CropImageFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so this reads the image the activity loaded rather than a
     * fresh instance.
     */
    private val viewModel: CropImageViewModel by lazy {
        getSharedViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CropImageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views once its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()
        observeViewModel(viewModel)
    }

    private fun setupBackButton() {
        binding.ivBack.setOnClickListener {
            goBack()
        }
    }

    private fun goBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun observeViewModel(viewModel: CropImageViewModel) {
        // Tied to viewLifecycleOwner so callbacks stop when the view is destroyed and never touch
        // a null binding.
        viewModel.getImageLiveData().observe(viewLifecycleOwner) {
            setCroppedBitmap(it)
        }

        viewModel.getFileUriLiveData().observe(viewLifecycleOwner) {
            handleSaveStatus(it)
        }
    }

    private fun setCroppedBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.cropImageView.setImageBitmap(bitmap)

            // Save stays unwired until a non-null bitmap arrives, so nothing can be cropped from
            // an empty view.
            binding.tvSave.setOnClickListener {
                saveCroppedImage(it)
            }
        }
    }

    private fun saveCroppedImage(view: View?) {
        val viewBitmap = binding.cropImageView.croppedImage

        // A null crop result makes the tap do nothing.
        viewBitmap?.let {
            viewModel.processScreenshot(context, viewBitmap)
        }
    }

    private fun handleSaveStatus(uri: ResponseData<Uri>?) {
        val mContext = context
        // Skips updates that arrive while detached or carry no response.
        if (mContext == null || uri == null) return

        when (uri.status) {
            ResponseData.Status.SUCCESS -> {
                val messageSuccess = mContext.getString(R.string.save_crop_image)
                showToast(mContext, messageSuccess)
                showResult(uri.data)
            }
            ResponseData.Status.ERROR -> {
                val messageError = mContext.getString(R.string.save_crop_image_fail)
                showToast(mContext, messageError)
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    private fun shareImage(uri: Uri?, view: View?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/png"
        // Lets the chosen receiver read the saved file through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    private fun showResult(data: Uri?) {
        if (data != null) {
            binding.ivResult.setImageURI(data)
            // INVISIBLE rather than GONE keeps the crop view's space, so the layout holds still
            // when the result replaces it.
            setVisibility(binding.cropImageView, View.INVISIBLE)
            setVisibility(binding.tvSave, View.INVISIBLE)
            setVisibility(binding.ivResult, View.VISIBLE)
            setVisibility(binding.tvShare, View.VISIBLE)

            binding.tvShare.setOnClickListener {
                shareImage(data, it)
            }
        }
    }
}
