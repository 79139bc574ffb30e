package com.melnevex.ookbeecomics.android.reader

class ComicsListCloseAction(private val activity: ReaderComicsActivity) : () -> Unit {
    override fun invoke() {
        // Goes back only while no chapter has loaded; once loaded, closing the list leaves the
        // reader open.
        if (!activity.isChapterLoaded) {
            activity.onBackPressed()
        }
    }
}
