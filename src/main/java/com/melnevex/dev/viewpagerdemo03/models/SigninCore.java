package com.melnevex.dev.viewpagerdemo03.models;

public class SigninCore extends ComicBaseCore<SigninInfo> {
}
