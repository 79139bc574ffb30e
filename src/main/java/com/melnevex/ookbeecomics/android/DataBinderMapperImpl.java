package com.melnevex.ookbeecomics.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    @Override
    public List a() {
        // Exactly one mapper is returned, so the list is sized to one.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // Capacity 14 matches the entries below. Each layout gets a distinct key from 1 to 14, so
        // a new layout needs the next unused number.
        SparseIntArray sparseIntArray = new SparseIntArray(14);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_achieve, 1);
        layoutIds.put(R.layout.activity_key_remaining, 2);
        layoutIds.put(R.layout.activity_login, 3);
        layoutIds.put(R.layout.activity_register, 4);
        layoutIds.put(R.layout.av_loading, 5);
        layoutIds.put(R.layout.fragment_category, 6);
        layoutIds.put(R.layout.fragment_collections, 7);
        layoutIds.put(R.layout.fragment_comics_weekly, 8);
        layoutIds.put(R.layout.fragment_gallery, 9);
        layoutIds.put(R.layout.fragment_home, 10);
        layoutIds.put(R.layout.holder_more_profile, 11);
        layoutIds.put(R.layout.vh_ratio_coin, 12);
        layoutIds.put(R.layout.view_detail_footer_not_comic, 13);
        layoutIds.put(R.layout.view_dialog_share, 14);
    }
}
