package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Response envelope whose payload is a ProfileIllustrationListInfoModel.
 */
public class ProfileIllustrationListCoreModel extends ComicBaseCore<ProfileIllustrationListInfoModel>
{
}
