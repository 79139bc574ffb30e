package com.melnevex.ookbeecomics.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnevex.dev.viewpagerdemo03.models.PageViewInfo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON keys are ignored. Omitted fields keep the non-null defaults below.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookShelfComicInfo implements Parcelable {

    @JsonProperty private int key;
    @JsonProperty private long pageLastUpdatedDate;
    @JsonProperty private String title = "";
    @JsonProperty private String imageUrl = "";
    @JsonProperty private int unreadAvailablePageCount;
    @JsonProperty private String detailPageUrl = "";
    @JsonProperty private String readUrl = "";
    @JsonProperty private int followerCount;
    @JsonProperty private String favoritesPageUrl = "";
    @JsonProperty private PageViewInfo pageViews = new PageViewInfo();
    @JsonProperty private ArrayList<ProfileAuthorInfo> profiles = new ArrayList<>();

    public BookShelfComicInfo() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public long getPageLastUpdatedDate() {
        return pageLastUpdatedDate;
    }

    public void setPageLastUpdatedDate(long pageLastUpdatedDate) {
        this.pageLastUpdatedDate = pageLastUpdatedDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<ProfileAuthorInfo> getProfiles() {
        return profiles;
    }

    public void setProfiles(ArrayList<ProfileAuthorInfo> profiles) {
        this.profiles = profiles;
    }

    public int getUnreadAvailablePageCount() {
        return unreadAvailablePageCount;
    }

    public void setUnreadAvailablePageCount(int unreadAvailablePageCount) {
        this.unreadAvailablePageCount = unreadAvailablePageCount;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public String getFavoritesPageUrl() {
        return favoritesPageUrl;
    }

    public void setFavoritesPageUrl(String favoritesPageUrl) {
        this.favoritesPageUrl = favoritesPageUrl;
    }

    public PageViewInfo getPageViews() {
        return pageViews;
    }

    public void setPageViews(PageViewInfo pageViews) {
        this.pageViews = pageViews;
    }

    /**
     * The read order must match writeToParcel exactly: key, date, title, image, the profiles flag
     * and list, then the rest. A mismatch shifts every later field.
     */
    protected BookShelfComicInfo(Parcel in) {
        key = in.readInt();
        pageLastUpdatedDate = in.readLong();
        title = in.readString();
        imageUrl = in.readString();
        // Flag 0x01 means a list follows, and any other value restores profiles as null. A null
        // list and an empty list therefore survive the round trip as different values.
        if (in.readByte() == 0x01) {
            profiles = new ArrayList<>();
            // readList needs this class loader to rebuild ProfileAuthorInfo elements. It fills the
            // list that was just created.
            in.readList(profiles, ProfileAuthorInfo.class.getClassLoader());
        } else {
            profiles = null;
        }
        unreadAvailablePageCount = in.readInt();
        detailPageUrl = in.readString();
        readUrl = in.readString();
        followerCount = in.readInt();
        favoritesPageUrl = in.readString();
        // readValue returns the object type tag that writeValue recorded, so the cast holds only
        // if the writer stored a PageViewInfo or null.
        pageViews = (PageViewInfo) in.readValue(PageViewInfo.class.getClassLoader());
    }

    public static final Creator<BookShelfComicInfo> CREATOR = new Creator<BookShelfComicInfo>() {
        @Override
        public BookShelfComicInfo createFromParcel(Parcel in) {
            return new BookShelfComicInfo(in);
        }

        @Override
        public BookShelfComicInfo[] newArray(int size) {
            return new BookShelfComicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the wire format read by the Parcel constructor. Change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeLong(pageLastUpdatedDate);
        dest.writeString(title);
        dest.writeString(imageUrl);
        if (profiles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(profiles);
        }
        dest.writeInt(unreadAvailablePageCount);
        dest.writeString(detailPageUrl);
        dest.writeString(readUrl);
        dest.writeInt(followerCount);
        dest.writeString(favoritesPageUrl);
        // writeValue tags the value with its type and accepts null. The reader uses readValue and
        // a cast.
        dest.writeValue(pageViews);
    }
}
