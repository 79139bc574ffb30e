package com.melnevex.ookbeecomics.android.modules.purchase.model;

import com.melnevex.ookbeecomics.android.models.old.version.model.BaseResultModel;

/**
 * Binds the shared result envelope to KeyModel so the payload can be deserialized by its generic
 * type.
 */
public class CoreKeyModel extends BaseResultModel<KeyModel> {
}
