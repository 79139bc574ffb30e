package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel

internal class RemoveFromBookshelfSuccessHandler(private val activity: ComicDetailActivity) : (CoreLikeStatusModel) -> Unit {

    override fun invoke(it: CoreLikeStatusModel) {
        // The shelf flag is taken from the server's isLiked value. If comicDetail or counterInfo
        // is null, nothing is stored and the button is set to not added.
        activity.comicDetail?.counterInfo?.setAddToShelf(it.data.isLiked)
        activity.setAddedToShelf(activity.comicDetail?.counterInfo?.isAddToShelf
                ?: false)
        activity.notifyAdapterChanged()
        // The dialog is hidden last, after the UI is updated.
        activity.dismissLoadingDialog()
    }
}
