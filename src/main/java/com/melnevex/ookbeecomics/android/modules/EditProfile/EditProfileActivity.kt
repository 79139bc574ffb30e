/*
 * Only inflates activity_edit_profile; the fragment is declared in that layout, so no fragment
 * transaction or saved-state check is needed here.
 */
package com.melnevex.ookbeecomics.android.modules.EditProfile

import android.os.Bundle
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Hosts the profile edit screen; the layout holds EditProfileFragment, whose back button closes
 * this activity.
 */
class EditProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
    }
}
