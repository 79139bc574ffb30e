package com.melnevex.ookbeecomics.android.modules.purchase.model;

import com.melnevex.ookbeecomics.android.models.old.version.model.BaseResultModel;

/**
 * Binds the shared result envelope to TrueMoneyModel.
 */
public class CoreTrueMoneyModel extends BaseResultModel<TrueMoneyModel> {
}
