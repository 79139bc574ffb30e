package com.melnevex.ookbeecomics.android.utils.PopUpDialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ContestListDialogBinding
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import contest.list.ContestListAdapter

object ContestListDialog {
    fun show(
        context: Context?,
        itemList: ArrayList<ContestListModel.Data.Item>,
        onSelected: (ContestListModel.Data.Item) -> Unit
    ) {
        // A null context shows nothing.
        context?.let { ctx ->
            val binding = LayoutInflater.from(ctx).let { ContestListDialogBinding.inflate(it) }

            val alertDialog = AlertDialog.Builder(ctx)
                .setView(binding.root)
                .create()

            alertDialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
            }

            // The adapter uses the caller's list directly. Selecting an item reports it first and
            // then dismisses the dialog.
            val contestListAdapter = ContestListAdapter(
                itemList = itemList,
                onSelected = {
                    onSelected.invoke(it)
                    alertDialog.dismiss()
                }
            )

            binding.rvContests.apply {
                layoutManager = LinearLayoutManager(ctx)
                adapter = contestListAdapter
            }

            // Closing without selecting an item never calls onSelected.
            binding.ivClose.setOnClickListener {
                alertDialog.dismiss()
            }

            alertDialog.show()
        }
    }
}
