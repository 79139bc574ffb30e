package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * URLs for navigation actions; each starts as "" so a missing key yields an empty string rather
 * than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NavigationBootstrapInfo
{
    /**
     * A JSON null would still overwrite the "" default with null.
     */
    @JsonProperty
    private String facebookSignInUrl = "";
    @JsonProperty
    private String signInUrl = "";
    @JsonProperty
    private String signOutUrl = "";
    @JsonProperty
    private String registerUrl = "";
    @JsonProperty
    private String profileUrl = "";
    @JsonProperty
    private String faqUrl = "";
    @JsonProperty
    private String contactUsUrl = "";
    @JsonProperty
    private String editProfileUrl = "";
    @JsonProperty
    private String searchUrl = "";

    public String getFacebookSignInUrl()
    {
        return facebookSignInUrl;
    }

    public void setFacebookSignInUrl(String facebookSignInUrl)
    {
        this.facebookSignInUrl = facebookSignInUrl;
    }

    public String getSignInUrl()
    {
        return signInUrl;
    }

    public void setSignInUrl(String signInUrl)
    {
        this.signInUrl = signInUrl;
    }

    public String getSignOutUrl()
    {
        return signOutUrl;
    }

    public void setSignOutUrl(String signOutUrl)
    {
        this.signOutUrl = signOutUrl;
    }

    public String getRegisterUrl()
    {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl)
    {
        this.registerUrl = registerUrl;
    }

    public String getProfileUrl()
    {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl)
    {
        this.profileUrl = profileUrl;
    }

    public String getFaqUrl()
    {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl)
    {
        this.faqUrl = faqUrl;
    }

    public String getContactUsUrl()
    {
        return contactUsUrl;
    }

    public void setContactUsUrl(String contactUsUrl)
    {
        this.contactUsUrl = contactUsUrl;
    }

    public String getEditProfileUrl()
    {
        return editProfileUrl;
    }

    public void setEditProfileUrl(String editProfileUrl)
    {
        this.editProfileUrl = editProfileUrl;
    }

    public String getSearchUrl()
    {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl)
    {
        this.searchUrl = searchUrl;
    }
}
