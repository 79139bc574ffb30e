package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.OBAuthorizeModel;
import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Response envelope whose payload is an OBAuthorizeModel.
 */
public class OBAuthorizeModelCore extends OBBaseCoreModel<OBAuthorizeModel>
{
}
