package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Response envelope whose payload is an OBEventDetailModel.
 */
public class OBCoreEventDetailModel extends OBBaseCoreModel<OBEventDetailModel> {
}
