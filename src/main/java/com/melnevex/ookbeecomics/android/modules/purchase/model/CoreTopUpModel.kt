package com.melnevex.ookbeecomics.android.modules.purchase.model

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * Typed wrapper so the result payload deserializes as TopUpModel.
 */
class CoreTopUpModel : OBBaseCoreModel<TopUpModel>()
