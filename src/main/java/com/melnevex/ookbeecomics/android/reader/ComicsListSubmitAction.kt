package com.melnevex.ookbeecomics.android.reader

import android.content.Intent
import android.os.Bundle
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity

class ComicsListSubmitAction(private val activity: ReaderComicsActivity) : () -> Unit {
    override fun invoke() {
        // Goes back only while no chapter has loaded, yet the login screen below is always
        // started.
        if (!activity.isChapterLoaded) {
            activity.onBackPressed()
        }
        val bundle = Bundle()
        // Marks the login screen as opened with IS_BACK set to true.
        bundle.putBoolean("IS_BACK", true)
        val mainLoginActivity = Intent(activity, MainLoginActivity::class.java)
        mainLoginActivity.putExtras(bundle)
        activity.startActivity(mainLoginActivity)
    }
}
