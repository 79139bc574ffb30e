package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.OBBalanceModel;
import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Response envelope whose payload is an OBBalanceModel.
 */
public class OBCoreBalanceModel extends OBBaseCoreModel<OBBalanceModel>
{

}
