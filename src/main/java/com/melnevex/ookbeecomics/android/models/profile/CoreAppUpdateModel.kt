package com.melnevex.ookbeecomics.android.models.profile

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * Answer of the app-version request: the AppUpdateModel under "data".
 */
class CoreAppUpdateModel : OBBaseCoreModel<AppUpdateModel>()
