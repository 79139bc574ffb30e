package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Base core model whose payload is an ExploreWidgetModeList.
 */
public class ExploreModelCore extends OBBaseCoreModel<ExploreWidgetModeList> {
    public ExploreModelCore() {

    }
}
