package com.melnevex.ookbeecomics.android.models.old.version.model

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * The user api's answer for a profile: the profile inside "data", absent when the answer has none.
 */
class CoreUserProfileModel : OBBaseCoreModel<UserProfileModel>()
