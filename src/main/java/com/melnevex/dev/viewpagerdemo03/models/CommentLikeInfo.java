package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Has no fields, so a like response carries no payload data.
 */
public class CommentLikeInfo
{
}
