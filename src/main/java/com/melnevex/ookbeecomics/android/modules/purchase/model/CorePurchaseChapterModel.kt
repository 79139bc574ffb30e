package com.melnevex.ookbeecomics.android.modules.purchase.model

import com.melnevex.ookbeecomics.android.models.old.version.model.BaseResultModel

/**
 * Typed wrapper so the result payload deserializes as ResponsePurchaseChapterModel.
 */
class CorePurchaseChapterModel : BaseResultModel<ResponsePurchaseChapterModel>()
