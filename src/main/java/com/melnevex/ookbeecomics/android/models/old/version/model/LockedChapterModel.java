/*
 * Gson fills the private fields by their own names. Every text field and the unlockableBy list
 * start empty rather than null, though an explicit null in the JSON still replaces them. The
 * parcel form writes the two booleans as ints, then the six strings and the list in a fixed order.
 * The Parcel constructor must read them back in that same order.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock state of one chapter as the chapter list sends it: its prices in coins and keys (as
 * text), the discount, how it was unlocked and until when a rental lasts. Written into the
 * chapter's parcel in field order.
 */
public class LockedChapterModel implements Parcelable {
    private boolean isLocked;
    private boolean isPurchased;
    private String coins = "";
    private String originalCoins = "";
    private String keys = "";
    private String discount = "";
    private String unlockedBy = "";
    private String timeExpired = "";
    private List<String> unlockableBy = new ArrayList<>();

    public LockedChapterModel() {
    }

    /**
     * Any non-zero int reads back as true, matching the 1 or 0 that writeToParcel writes. A string
     * or list that was null when written reads back as null.
     */
    protected LockedChapterModel(Parcel in) {
        isLocked = in.readInt() != 0;
        isPurchased = in.readInt() != 0;
        coins = in.readString();
        originalCoins = in.readString();
        keys = in.readString();
        discount = in.readString();
        unlockedBy = in.readString();
        timeExpired = in.readString();
        unlockableBy = in.createStringArrayList();
    }

    public static final Creator<LockedChapterModel> CREATOR = new Creator<LockedChapterModel>() {
        @Override
        public LockedChapterModel createFromParcel(Parcel in) {
            return new LockedChapterModel(in);
        }

        @Override
        public LockedChapterModel[] newArray(int size) {
            return new LockedChapterModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isLocked ? 1 : 0);
        dest.writeInt(isPurchased ? 1 : 0);
        dest.writeString(coins);
        dest.writeString(originalCoins);
        dest.writeString(keys);
        dest.writeString(discount);
        dest.writeString(unlockedBy);
        dest.writeString(timeExpired);
        dest.writeStringList(unlockableBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * This is the only setter, so the lock flag is the one value that can change after parsing or
     * unparceling.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public String getCoins() {
        return coins;
    }

    public String getOriginalCoins() {
        return originalCoins;
    }

    public String getKeys() {
        return keys;
    }

    public String getDiscount() {
        return discount;
    }

    public String getUnlockedBy() {
        return unlockedBy;
    }

    public String getTimeExpired() {
        return timeExpired;
    }

    /**
     * Returns the held list itself, not a copy, so changes to it change this model.
     */
    public List<String> getUnlockableBy() {
        return unlockableBy;
    }
}
