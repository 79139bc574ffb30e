package com.melnevex.ookbeecomics.android.modules.purchase.model;

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Binds the shared result envelope to RespondCoinBalanceModel.
 */
public class CoreRespondCoinBalanceModel extends OBBaseCoreModel<RespondCoinBalanceModel> {
}
