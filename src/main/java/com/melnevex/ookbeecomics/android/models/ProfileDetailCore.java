package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;

/**
 * Response envelope whose payload is a ProfileDetailInfo.
 */
public class ProfileDetailCore extends ComicBaseCore<ProfileDetailInfo>
{
}
