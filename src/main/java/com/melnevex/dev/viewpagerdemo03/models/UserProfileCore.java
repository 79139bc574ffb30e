package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Typed wrapper binding the shared base core to user profile data.
 */
public class UserProfileCore extends ComicBaseCore<UserProfileInfo>{}
