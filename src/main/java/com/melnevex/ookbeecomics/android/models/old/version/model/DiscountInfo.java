/*
 * Gson fills the five private fields by their own names, as no SerializedName is present, and the
 * getters only read them. For parceling, writeToParcel and the Parcel constructor must keep the
 * same order and types: four ints, then a double.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chapter's discount as the chapter list sends it: the price after and before the discount, the
 * coins saved and the percentage. Written into the chapter's parcel in field order.
 */
public class DiscountInfo implements Parcelable {
    private int coin;
    private int originalCoin;
    private int discountCoin;
    private int chapterAmount;
    private double discountPercentage;

    /**
     * Leaves every value at zero until Gson fills the fields.
     */
    public DiscountInfo() {
    }

    /**
     * Reads the values back in writeToParcel's order. Adding or moving a field in one method but
     * not the other shifts every later value.
     */
    protected DiscountInfo(Parcel in) {
        coin = in.readInt();
        originalCoin = in.readInt();
        discountCoin = in.readInt();
        chapterAmount = in.readInt();
        discountPercentage = in.readDouble();
    }

    public static final Creator<DiscountInfo> CREATOR = new Creator<DiscountInfo>() {
        @Override
        public DiscountInfo createFromParcel(Parcel in) {
            return new DiscountInfo(in);
        }

        @Override
        public DiscountInfo[] newArray(int size) {
            return new DiscountInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
        dest.writeInt(originalCoin);
        dest.writeInt(discountCoin);
        dest.writeInt(chapterAmount);
        dest.writeDouble(discountPercentage);
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCoin() {
        return coin;
    }

    public int getOriginalCoin() {
        return originalCoin;
    }

    public int getDiscountCoin() {
        return discountCoin;
    }

    public int getChapterAmount() {
        return chapterAmount;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }
}
