package com.melnevex.ookbeecomics.android.models.old.version.model

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * Answer of the calls that only report whether they succeeded: the flag sits in the BooleanModel
 * under "data" (callers read getData().isSuccess()).
 */
class CoreBooleanModel : OBBaseCoreModel<BooleanModel>()
