package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Response envelope holding forgot-password info.
 */
public class ForgotPasswordCore extends ComicBaseCore<ForgotPasswordInfo> {
}
