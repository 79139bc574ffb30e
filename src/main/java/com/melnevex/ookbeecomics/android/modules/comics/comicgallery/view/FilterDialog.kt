package com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.ui.CategoryAdapter
import app.ui.binding.FilterMenuDialogBinding
import com.melnevex.ookbeecomics.android.models.ComicCategories.CategoryList

object FilterDialog {
    fun show(
        context: Context,
        categoryList: ArrayList<CategoryList.Data.Item>,
        onSelected: (CategoryList.Data.Item) -> Unit
    ) {
        val binding = FilterMenuDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = android.app.AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        // The transparent window background lets the inflated layout's own background define what
        // the dialog looks like.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The caller's callback runs first and the dialog is dismissed afterwards. If onSelected
        // throws, the dialog stays open.
        val afterOnSelected = { item: CategoryList.Data.Item ->
            onSelected(item)
            dialog.dismiss()
        }

        binding.filterMenuList.layoutManager = LinearLayoutManager(context)
        binding.filterMenuList.adapter = CategoryAdapter(categoryList, afterOnSelected)

        // Cancel only dismisses the dialog. onSelected is never called on this path.
        binding.closeImage.setOnClickListener { dismissDialog(dialog,it) }

        dialog.show()
    }

    private fun dismissDialog(dialog: android.app.AlertDialog, view: View){
        dialog.dismiss()
    }
}
