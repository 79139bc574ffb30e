package com.melnevex.ookbeecomics.android.models;

import com.melnevex.dev.viewpagerdemo03.models.Share;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Profile page data; follower and following start as empty objects so their getters do not return
 * null unless JSON sets null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileDetailInfo
{
    @JsonProperty
    private String key;
    @JsonProperty
    private String username;
    @JsonProperty
    private String firstName;
    @JsonProperty
    private String lastName;
    @JsonProperty
    private String title;
    @JsonProperty
    private String description;
    @JsonProperty
    private String imageUrl;
    @JsonProperty
    private String genderNumVal;
    @JsonProperty
    private String countryCode;
    @JsonProperty
    private String dateOfBirth;
    @JsonProperty
    private boolean mature;
    @JsonProperty
    private String sponsorshipLevel;
    @JsonProperty
    private ProfileFollowerModel follower = new ProfileFollowerModel();
    @JsonProperty
    private ProfileFollowingModel following = new ProfileFollowingModel();
    @JsonProperty
    private String addToFavoritesUrl;
    @JsonProperty
    private boolean isFavorited;
    @JsonProperty
    private ProfileMainArtworksModel ownWorks;
    @JsonProperty
    private ProfileMainArtworksModel favoriteWorks;
    @JsonProperty
    private Share share;

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets the same flag that isFavorited reads, e.g. after a favorite toggle, without refetching.
     */
    public void setIsAddedToFavorites(boolean isAddedToFavorites)
    {
        this.isFavorited = isAddedToFavorites;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    public String getUsername()
    {
        return username;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getGenderNumVal()
    {
        return genderNumVal;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getDateOfBirth()
    {
        return dateOfBirth;
    }

    public boolean isMature()
    {
        return mature;
    }

    public String getSponsorshipLevel()
    {
        return sponsorshipLevel;
    }

    public ProfileFollowerModel getFollower()
    {
        return follower;
    }

    public ProfileFollowingModel getFollowing()
    {
        return following;
    }

    public String getAddToFavoritesUrl()
    {
        return addToFavoritesUrl;
    }

    public boolean isFavorited()
    {
        return isFavorited;
    }

    /**
     * Returns a new empty model when absent. It is not stored, so changes to it are lost and each
     * call gives a different object.
     */
    public ProfileMainArtworksModel getOwnWorks()
    {
        return ownWorks == null ? new ProfileMainArtworksModel() : ownWorks;
    }

    /**
     * Same fallback as getOwnWorks: a fresh, unstored instance each call when null.
     */
    public ProfileMainArtworksModel getFavoriteWorks()
    {
        return favoriteWorks == null ? new ProfileMainArtworksModel() : favoriteWorks;
    }

    public Share getShare()
    {
        return share;
    }
}
