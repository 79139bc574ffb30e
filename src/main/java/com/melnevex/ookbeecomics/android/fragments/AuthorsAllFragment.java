package com.melnevex.ookbeecomics.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.adapters.PagedAdapter;
import com.melnevex.ookbeecomics.android.adapters.ProfilesAdapter;
import com.melnevex.ookbeecomics.android.models.ComicKeyValue;
import com.melnevex.ookbeecomics.android.utils.AppLog;
import com.melnevex.ookbeecomics.android.utils.AppUrls;

import java.util.HashMap;
import java.util.List;

/**
 * Paged list of profiles with a single sort option. The chosen sort key is kept across state saves
 * and sent as the "sort-criteria" query parameter.
 */
public class AuthorsAllFragment extends PagedListFragment {
    private static final String TAG = AppLog.makeTag(AuthorsAllFragment.class);
    private static final String SORT_STATE_KEY = "profiles_selecting_sort";
    private HashMap<String, String> queryParams;
    private ProfilesAdapter profilesAdapter;

    private TextView sortTextView;
    private TextView countTextView;

    private PopupWindow sortPopup;
    private String selectedSort;

    public static AuthorsAllFragment newInstance(String param1, String param2) {
        AuthorsAllFragment fragment = new AuthorsAllFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profiles_all;
    }

    @Override
    protected PagedAdapter createAdapter() {
        // Created once and reused, so repeated calls return the same adapter instance.
        if (profilesAdapter == null) {
            profilesAdapter = new ProfilesAdapter(getActivity());
        }
        return profilesAdapter;
    }

    @Override
    public String getFirstPageUrl() {
        // Rebuilds the parameters on every first-page request, so a sort picked since the last
        // load is applied. Later pages reuse the map built here.
        initQueryParams();
        String firstPageUrl = "";
        try {
            // Page size is 20; the first page starts at 0. Any failure, such as missing bootstrap
            // data, leaves the URL as "".
            firstPageUrl = AppUrls.buildPageUrl(mBootstrap.getProfiles().getLibrary().getSeeAll(), 20, 0, queryParams);
        } catch (Exception e) {
        }
        return firstPageUrl;
    }

    @Override
    public String getPageUrl(int page) {
        // Built only when absent, so follow-up pages keep the sort that was in effect when the
        // first page was requested.
        if (queryParams == null) {
            initQueryParams();
        }
        String pageUrl = "";
        try {
            pageUrl = AppUrls.buildPageUrl(mBootstrap.getProfiles().getLibrary().getSeeAll(), 20, page, queryParams);
        } catch (Exception e) {
        }
        return pageUrl;
    }

    private void initQueryParams() {
        queryParams = new HashMap<>();
        // An empty string is not null, so a restored "" is still sent as an empty "sort-criteria"
        // value.
        if (selectedSort != null) {
            queryParams.put("sort-criteria", selectedSort);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key or a saved null both come back as "", never null.
            selectedSort = savedInstanceState.getString(SORT_STATE_KEY, "");
            AppLog.log(TAG, "Restores savedInstanceState  onCreateView");
        }
        // Runs before super.onViewCreated so the views and the restored sort are in place before
        // the base class runs.
        findViews();
        bindListeners();

        super.onViewCreated(view, savedInstanceState);
    }

    private void bindListeners() {
        if (!TextUtils.isEmpty(selectedSort)) {
            // selectedSort holds the criterion key, so after a restore the label shows the key
            // rather than the title.
            sortTextView.setText(selectedSort);
        }
        sortTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.comic_sort_popup_window, null);
                if (sortPopup == null) {
                    sortPopup = new PopupWindow(
                            popupView,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                } else {
                    sortPopup.setContentView(popupView);
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    popupView.setElevation(8 * getResources().getDisplayMetrics().density);
                }
                List<ComicKeyValue> list;
                try {
                    list = mBootstrap.getProfiles().getLibrary().getParameters().getSortCriteria();
                } catch (NullPointerException e) {
                    AppLog.e(TAG, "NPE getting sort criteria");
                    return;
                }

                // A null criteria list gives an empty popup rather than a crash.
                int listSize = (list != null) ? list.size() : 0;
                String[] filters = new String[listSize];
                for (int i = 0; i < listSize; i++) {
                    filters[i] = list.get(i).getTitle();
                }
                ListView listView = popupView.findViewById(R.id.list_view);
                setupPopupList(listView, filters, R.layout.default_popup_list_item, ListType.TYPE_SORTS);

                sortPopup.setOutsideTouchable(true);
                sortPopup.setTouchable(true);
                sortPopup.setFocusable(true);
                sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                sortPopup.showAsDropDown(sortTextView);
            }
        });
    }

    private void findViews() {
        sortTextView = mRootView.findViewById(R.id.option_sort_textview);
        countTextView = mRootView.findViewById(R.id.option_profiles_count);
    }

    private void setupPopupList(final ListView listView, final String[] titles,
                                final int layoutId, ListType type) {
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), layoutId) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = li.inflate(layoutId, parent, false);
                }
                TextView titleTextView = convertView.findViewById(R.id.list_item_title);
                titleTextView.setText(titles[position]);
                return convertView;
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });

        if (type == ListType.TYPE_SORTS) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the bootstrap sort criteria directly. This depends on
                    // the titles having been built from that same list in the same order.
                    selectedSort = mBootstrap.getProfiles().getLibrary().getParameters()
                            .getSortCriteria().get(position).getKey();
                    sortTextView.setText(titles[position]);
                    sortPopup.dismiss();
                    // Marks the reload as a refresh so the list is reloaded with the new sort
                    // instead of appending a page.
                    mIsRefresh = true;
                    refreshItems();
                }
            });
        }
    }

    @Override
    protected void updateCountLabel() {
        super.updateCountLabel();
        if (mDataset != null) {
            // Produces text such as "12 profiles" from the base class's profile count.
            countTextView.setText(mProfilesCount + " " +
                    getString(R.string.profiles).toLowerCase());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SORT_STATE_KEY, selectedSort);
    }

    enum ListType {TYPE_SORTS};
}
