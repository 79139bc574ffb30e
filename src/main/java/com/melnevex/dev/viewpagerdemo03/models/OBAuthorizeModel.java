package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Fields have getters only and no initializers, so each stays null unless set by reflection, such
 * as a JSON mapper.
 */
public class OBAuthorizeModel {

    private String accessToken;
    private String refreshToken;
    private String meAccessToken;
    /**
     * The numeric id is kept as a String, not a number.
     */
    private String melnevexNumericId;
    private String accessTokenExpiresDate;

    public String getMelnevexNumericId() {
        return melnevexNumericId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenExpiresDate() {
        return accessTokenExpiresDate;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getMeAccessToken() {
        return meAccessToken;
    }
}
