/*
 * Builds the pass dialog from a generated binding. The current choice and the "not today" toggle
 * live in local variables that the click listeners share. The dialog ends only through submit or
 * later. A null context shows nothing and calls neither callback.
 */
package unlock

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.misc.AppPreferences
import app.model.ComicPassModel
import app.ui.binding.ComicPassAvailableDialogBinding
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel

/**
 * Offers the comic passes the user holds for a locked chapter: the first free pass and the first
 * rent pass, whichever exist. Submit hands the chosen pass to onSubmit; later closes the dialog
 * and calls onCancel, and with "not today" ticked it keeps the offer away for the rest of the day.
 */
object ChapterUnlocker {

    fun showUnlockOptions(
        context: Context?,
        passes: ComicPassModel.Data,
        chapter: ChapterModel,
        onCancel: () -> Unit,
        onSubmit: (ComicPassModel.Data.ComicPass) -> Unit
    ) {
        context ?: return

        // Inflated without a parent because the dialog supplies the window.
        val binding = ComicPassAvailableDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // Clears the dialog window's default background so only the layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Only the first pass of each kind is offered, however many the lists hold.
        val freePass = passes.freePasses?.firstOrNull()
        val rentPass = passes.rentPasses?.firstOrNull()
        // The free pass is offered first when both kinds are held.
        var selected = freePass ?: rentPass
        var disableToday = false

        // A kind the user lacks is hidden, so its click listener never runs to select a null pass.
        binding.freePassLayout.visibility = if (freePass != null) View.VISIBLE else View.GONE
        binding.rentPassLayout.visibility = if (rentPass != null) View.VISIBLE else View.GONE
        // The counts come from the remaining fields, not from the sizes of the pass lists.
        binding.freePassCountText.text = passes.freePassRemaining.toString()
        binding.rentPassCountText.text = passes.rentPassRemaining.toString()
        binding.rentDurationText.text = rentPass?.description.orEmpty()
        // Example: with only a rent pass held, selected is rentPass, so only the rent layout
        // starts selected.
        binding.freePassLayout.isSelected = selected === freePass
        binding.rentPassLayout.isSelected = selected === rentPass

        binding.freePassLayout.setOnClickListener {
            selected = freePass
            binding.freePassLayout.isSelected = true
            binding.rentPassLayout.isSelected = false
        }
        binding.rentPassLayout.setOnClickListener {
            selected = rentPass
            binding.freePassLayout.isSelected = false
            binding.rentPassLayout.isSelected = true
        }
        binding.disableLayout.setOnClickListener {
            disableToday = !disableToday
            binding.disableImage.isSelected = disableToday
        }
        // With no pass selected the tap does nothing and the dialog stays open. Otherwise the
        // dialog closes before onSubmit runs.
        binding.submitText.setOnClickListener {
            selected?.let { pass ->
                dialog.dismiss()
                onSubmit(pass)
            }
        }
        binding.laterText.setOnClickListener {
            if (disableToday) {
                // Stores only the current time, keyed by the chapter's comic id. This dialog never
                // reads it back.
                AppPreferences.setDisableComicPassTime(context, chapter.comicId, System.currentTimeMillis())
            }
            dialog.dismiss()
            onCancel()
        }

        dialog.show()
    }
}
