package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.JsonObject
import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * Answer of a chapter's comment status: the counters under "data", kept as sent.
 */
class CoreCounterStatusModel : OBBaseCoreModel<JsonObject>()
