package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel;

/**
 * Base core model whose payload is a DrawingContestModeList.
 */
public class DrawingContestModelCore extends OBBaseCoreModel<DrawingContestModeList> {
    public DrawingContestModelCore() {

    }
}
