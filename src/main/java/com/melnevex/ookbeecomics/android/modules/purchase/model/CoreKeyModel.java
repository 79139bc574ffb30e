package com.melnevex.ookbeecomics.android.modules.purchase.model;

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Binds the shared result envelope to KeyModel so the payload can be deserialized by its generic
 * type.
 */
public class CoreKeyModel extends OBBaseCoreModel<KeyModel> {
}
