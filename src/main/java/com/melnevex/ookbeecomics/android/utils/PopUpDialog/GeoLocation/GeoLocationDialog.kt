package com.melnevex.ookbeecomics.android.utils.PopUpDialog.GeoLocation

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel
import app.ui.binding.GeoLocationDialogBinding
import location.ui.GeoLocationAdapter

/**
 * Builds and shows a one-shot location picker; every call creates a fresh dialog, so nothing is
 * kept between calls.
 */
object GeoLocationDialog {

    fun show(
        context: Context,
        itemList: ArrayList<GeoLocationModel.Item>,
        onSelected: (GeoLocationModel.Item) -> Unit
    ) {
        val binding = GeoLocationDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // Without a transparent window background the layout's own rounded card would sit on the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Wraps the caller's callback so picking an entry always closes the dialog after the
        // caller has handled it.
        val adapterSelected: (GeoLocationModel.Item) -> Unit = {
            onSelected(it)
            dialog.dismiss()
        }

        binding.rvGeoLocation.layoutManager = LinearLayoutManager(context)
        binding.rvGeoLocation.adapter = GeoLocationAdapter(itemList, adapterSelected)
        binding.ivClose.setOnClickListener {
            dismissDialog(dialog, it)
        }

        dialog.show()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }
}
