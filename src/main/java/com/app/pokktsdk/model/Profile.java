/*
 * One instance is built when the class loads and is shared by every caller. Its public fields
 * start as empty strings rather than null, and any caller may overwrite them.
 */
package com.app.pokktsdk.model;

/**
 * The user's profile read from a signed-in social network (Facebook, Google+); one per process.
 */
public class Profile {

    private static Profile snsProfile = new Profile();

    public String name = "";
    public String age = "";
    public String sex = "";
    public String birthday = "";
    public String maritalStatus = "";
    public String facebookId = "";

    public static Profile getSNSProfile() {
        return snsProfile;
    }
}
