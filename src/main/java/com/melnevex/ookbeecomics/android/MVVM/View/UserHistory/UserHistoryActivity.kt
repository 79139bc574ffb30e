package com.melnevex.ookbeecomics.android.MVVM.View.UserHistory

import android.os.Bundle
import app.ui.binding.UserHistoryBinding
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UserHistoryViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserHistoryActivity : BaseActivity() {

    private lateinit var viewBinding : UserHistoryBinding
    private val viewModel : UserHistoryViewModel by viewModel()

    /**
     * While the view model's loading flag is set the history list is in selection mode, so Back
     * leaves that mode instead of closing the screen.
     */
    override fun onBackPressed() {
        if (viewModel.isLoading) {
            viewModel.exitSelectionMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = UserHistoryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
