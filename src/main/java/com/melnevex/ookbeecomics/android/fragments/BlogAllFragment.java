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
import com.melnevex.ookbeecomics.android.adapters.BaseSectionAdapter;
import com.melnevex.ookbeecomics.android.adapters.BlogsAdapter2;
import com.melnevex.ookbeecomics.android.models.BootstrapCore;
import com.melnevex.ookbeecomics.android.models.ComicKeyValue;
import com.melnevex.ookbeecomics.android.utils.AppLog;
import com.melnevex.ookbeecomics.android.utils.AppUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Paged blog list filtered by category and sort. Both keys survive state saves and are sent as
 * "blog-category" and "sort-criteria".
 */
public class BlogAllFragment extends BaseListFragment {
    private static final String CATEGORY_STATE_KEY = "blogs_selecting_category";
    private static final String SORT_STATE_KEY = "blogs_selecting_sort";
    private static final String TAG = AppLog.makeTag(BlogAllFragment.class);

    private BlogsAdapter2 blogsAdapter;
    private HashMap<String, String> queryParams;

    private TextView categoryTextView;
    private TextView sortTextView;
    private TextView countTextView;

    private PopupWindow categoryPopup, sortPopup;
    private List<ComicKeyValue> categories;

    private String selectedCategory, selectedSort;

    public static BlogAllFragment newInstance(String param1, String param2) {
        BlogAllFragment fragment = new BlogAllFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blogs_all;
    }

    @Override
    protected BaseSectionAdapter createAdapter() {
        if (blogsAdapter == null) {
            blogsAdapter = new BlogsAdapter2(getActivity());
        }
        return blogsAdapter;
    }

    @Override
    public String getFirstPageUrl() {
        // Rebuilt on every first-page request so that newly chosen filters apply. getPageUrl
        // reuses this map for later pages.
        initQueryParams();
        String firstPageUrl = "";
        try {
            // Page size is 20; the first page starts at 0. Any exception, such as missing blog
            // bootstrap data, yields "".
            firstPageUrl = AppUrls.buildPageUrl(mBootstrap.getBlogs().getLibrary().getSeeAll(), 20, 0, queryParams);
        } catch (Exception e) {
        }
        return firstPageUrl;
    }

    @Override
    public String getPageUrl(int page) {
        // Only built when absent, so later pages keep the filters that were active at the first
        // page.
        if (queryParams == null) {
            initQueryParams();
        }
        String pageUrl = "";
        try {
            pageUrl = AppUrls.buildPageUrl(mBootstrap.getBlogs().getLibrary().getSeeAll(), 20, page, queryParams);
        } catch (Exception e) {
        }
        return pageUrl;
    }

    private void initQueryParams() {
        queryParams = new HashMap<>();
        // A restored "" is non-null and is therefore still sent as an empty parameter value.
        if (selectedCategory != null) {
            queryParams.put("blog-category", selectedCategory);
        }
        if (selectedSort != null) {
            queryParams.put("sort-criteria", selectedSort);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getString with a default returns "" for a missing key or a saved null, so
            // these fields are never null after a restore.
            selectedCategory = savedInstanceState.getString(CATEGORY_STATE_KEY, "");
            selectedSort = savedInstanceState.getString(SORT_STATE_KEY, "");
            AppLog.log(TAG, "Restores savedInstanceState  onCreateView");
        }
        // Done before super.onViewCreated so the views and restored filters exist before the base
        // class runs.
        findViews();
        bindListeners();
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindListeners() {
        // When the layout has no category view, neither the category listener nor the sort
        // listener is attached, and the restored labels are not shown.
        if (categoryTextView != null) {

            if (!TextUtils.isEmpty(selectedCategory)) {
                // These fields hold keys, so after a restore the labels show keys rather than
                // titles.
                categoryTextView.setText(selectedCategory);
            }
            if (!TextUtils.isEmpty(selectedSort)) {
                sortTextView.setText(selectedSort);
            }

            categoryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.comic_blog_category_popup_window, null);
                    if (categoryPopup == null) {
                        categoryPopup = new PopupWindow(
                                popupView,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                    }
                    categoryPopup.setContentView(popupView);
                    if (Build.VERSION.SDK_INT >= 21) {
                        popupView.setElevation(8 * getResources().getDisplayMetrics().density);
                    }
                    // Titles come from the categories cached in onCoreLoaded. If nothing was
                    // cached, the popup opens with no entries.
                    int listSize = (categories != null) ? categories.size() : 0;
                    String[] filters = new String[listSize];
                    for (int i = 0; i < listSize; i++) {
                        filters[i] = categories.get(i).getTitle();
                    }
                    String language = Locale.getDefault().getLanguage();
                    AppLog.log(TAG, "language: " + language);
                    ListView listView = popupView.findViewById(R.id.list_view);
                    setupPopupList(listView, filters, R.layout.default_popup_list_item, ListType.TYPE_CATEGORY);

                    categoryPopup.setOutsideTouchable(true);
                    categoryPopup.setTouchable(true);
                    categoryPopup.setFocusable(true);
                    categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    categoryPopup.showAsDropDown(categoryTextView);

                }
            });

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
                    }
                    sortPopup.setContentView(popupView);
                    if (Build.VERSION.SDK_INT >= 21) {
                        popupView.setElevation(8 * getResources().getDisplayMetrics().density);
                    }
                    List<ComicKeyValue> list;
                    try {
                        list = mBootstrap.getBlogs().getLibrary().getParameters().getSortCriteria();
                    } catch (NullPointerException e) {
                        AppLog.e(TAG, "NPE getting sort criteria");
                        return;
                    }
                    // Unlike the category popup, the sort popup is not shown at all when there are
                    // no sort criteria.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    String[] filters = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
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
    }

    private void findViews() {
        categoryTextView = mRootView.findViewById(R.id.option_category_textview);
        sortTextView = mRootView.findViewById(R.id.option_sort_textview);
        countTextView = mRootView.findViewById(R.id.option_blogs_count);
    }

    @Override
    protected void onCoreLoaded(BootstrapCore core) {
        try {
            // Categories are filled only once: a list that already has entries is never reloaded
            // from later cores.
            if (categories == null)
                categories = new ArrayList<>();
            if (categories.size() <= 0) {
                categories.addAll(core.getData().getBlogs().getLibrary().getParameters().getCategory());
            }
        } catch (Exception e) {
            AppLog.e(TAG, "" + e.getMessage());
            com.crashlytics.android.Crashlytics.logException(e);
            return;
        }

        super.onCoreLoaded(core);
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

        if (type == ListType.TYPE_CATEGORY) {

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the bootstrap category list, while the titles came from
                    // the cached copy. Both must share the same order.
                    selectedCategory = mBootstrap.getBlogs().getLibrary().getParameters()
                            .getCategory().get(position).getKey();
                    categoryTextView.setText(titles[position]);
                    categoryPopup.dismiss();

                    // Clears the current items before the refresh, so results from the old
                    // category are not shown under the new one. The sort handler below does not do
                    // this.
                    resetList();

                    mIsRefresh = true;
                    refreshItems();
                }
            });

        } else if (type == ListType.TYPE_SORTS) {

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedSort = mBootstrap.getBlogs().getLibrary().getParameters()
                            .getSortCriteria().get(position).getKey();
                    sortTextView.setText(titles[position]);
                    sortPopup.dismiss();

                    // Flags a refresh so the list reloads with the new sort rather than adding
                    // another page.
                    mIsRefresh = true;
                    refreshItems();
                }
            });
        }
    }

    @Override
    protected void refreshItems() {
        super.refreshItems();
    }

    @SuppressWarnings("unused")
    private String findCategoryKey(String value) {
        String key;
        // Matches titles case-insensitively and also updates the category label on a match.
        // Without a match, the key is "all" and the label is left unchanged.
        for (ComicKeyValue v : categories) {
            if (v.getTitle().equalsIgnoreCase(value)) {
                key = v.getKey();
                categoryTextView.setText(v.getTitle());
                return key;
            }
        }
        key = "all";
        return key;
    }

    @Override
    protected void updateCountLabel() {
        super.updateCountLabel();
        if (mDataset != null) {
            // Produces text such as "8 blogs" from the base class's blog count.
            countTextView.setText(mBlogsCount + " " +
                    getString(R.string.blogs).toLowerCase());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CATEGORY_STATE_KEY, selectedCategory);
        outState.putString(SORT_STATE_KEY, selectedSort);
    }

    enum ListType {TYPE_CATEGORY, TYPE_SORTS};
}
