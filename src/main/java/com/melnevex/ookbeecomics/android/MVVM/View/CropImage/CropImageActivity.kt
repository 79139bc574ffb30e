package com.melnevex.ookbeecomics.android.MVVM.View.CropImage

import android.os.Bundle
import app.ui.binding.CropImageBinding
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CropImageViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.setFullscreen

/**
 * Hosts the crop screen and loads the starting image into the view model that its fragments share.
 */
class CropImageActivity : BaseActivity() {

    private lateinit var viewBinding: CropImageBinding

    private val viewModel: CropImageViewModel by lazy {
        getViewModel<CropImageViewModel>()
    }

    /**
     * A missing extra becomes an empty string, so the view model never receives null for the title
     * or chapter name.
     */
    private val titleText: String by lazy {
        intent?.getStringExtra(TITLE_TEXT) ?: ""
    }

    private val chapterName: String by lazy {
        intent?.getStringExtra(CHAPTER_NAME) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = CropImageBinding.inflate(layoutInflater)

        setFullscreen()
        setContentView(viewBinding.root)

        loadDefaultImage()
    }

    private fun loadDefaultImage() {
        // Without a DEFAULT_IMAGE extra nothing is loaded, and the screen stays empty until the
        // view model publishes an image.
        val defaultImageUrl = intent?.getStringExtra(DEFAULT_IMAGE)
        defaultImageUrl?.let {
            viewModel.setDefaultImage(this, it, titleText, chapterName)
        }
    }

    companion object {
        const val DEFAULT_IMAGE = "DEFAULT_IMAGE"
        const val TITLE_TEXT = "TITLE"
        const val CHAPTER_NAME = "CHAPTER_NAME"
    }
}
