package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

internal class RemoveFromBookshelfErrorHandler(private val activity: ComicDetailActivity) : (Throwable) -> Unit {

    /**
     * Only hides the loading dialog; the error is dropped without a message.
     */
    override fun invoke(it: Throwable) {
        activity.dismissLoadingDialog()
    }
}
