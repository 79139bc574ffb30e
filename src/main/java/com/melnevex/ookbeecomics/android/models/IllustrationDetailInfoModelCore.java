package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Base core model whose payload is an IllustrationDetailModeList.
 */
public class IllustrationDetailInfoModelCore extends OBBaseCoreModel<IllustrationDetailModeList> {
    public IllustrationDetailInfoModelCore() {

    }
}
