package com.melnevex.ookbeecomics.android.models.old.version.model

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * Answer of the calls that only report whether they succeeded: the flag under "data".
 */
class CoreBooleanModel : OBBaseCoreModel<Boolean>()
