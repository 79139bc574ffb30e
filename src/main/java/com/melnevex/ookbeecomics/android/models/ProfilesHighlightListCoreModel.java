package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Response wrapper that types ComicBaseCore's payload as a highlight profile list.
 */
public class ProfilesHighlightListCoreModel extends ComicBaseCore<ProfilesHighlightListInfoModel> {
}
