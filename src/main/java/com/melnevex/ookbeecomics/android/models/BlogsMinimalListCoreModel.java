package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Binds the shared core wrapper to a minimal blog list payload.
 */
public class BlogsMinimalListCoreModel extends ComicBaseCore<BlogsMinimalListInfoModel> {

}
