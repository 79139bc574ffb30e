/*
 * Builds a two-choice dialog from AddToShelfDialogBinding; either choice closes it and calls
 * addToBookshelfWithNotification with the matching flag.
 */
package bookshelf

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import app.model.AddToBookshelfBodyModel
import app.ui.binding.AddToShelfDialogBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BookshelfViewModel
import com.melnevex.ookbeecomics.android.R

/**
 * Adds a comic to the user's bookshelf after asking whether new chapters should send an alert;
 * the result arrives on the view model's addToBookshelfWithNotificationResult.
 */
object AddToShelfHelper {

    fun addToShelf(context: Context, title: String, comicId: String, viewModel: BookshelfViewModel) {
        val binding = AddToShelfDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // Clears the window background so only the inflated layout's own drawable shows around the
        // content.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.tvTitle.text = context.getString(R.string.add_to_shelf_alert_title, title)
        binding.tvEnable.setOnClickListener {
            dialog.dismiss()
            // The user id is read at click time, not when the dialog opens; true asks for alerts.
            viewModel.addToBookshelfWithNotification(context.getUserIdOrZero(), comicId, AddToBookshelfBodyModel(true))
        }
        binding.tvDisable.setOnClickListener {
            dialog.dismiss()
            // Same call with false; leaving the dialog any other way adds nothing to the shelf.
            viewModel.addToBookshelfWithNotification(context.getUserIdOrZero(), comicId, AddToBookshelfBodyModel(false))
        }
        dialog.show()
    }
}
