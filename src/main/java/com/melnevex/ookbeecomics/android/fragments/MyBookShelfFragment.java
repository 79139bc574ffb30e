package com.melnevex.ookbeecomics.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.melnevex.dev.viewpagerdemo03.AppContainer;
import com.melnevex.dev.viewpagerdemo03.models.UnreadPageCountCore;
import com.melnevex.dev.viewpagerdemo03.request.UnreadPageCountRequest;
import com.melnevex.dev.viewpagerdemo03.utils.SigninManager;
import com.melnevex.ookbeecomics.android.ComicApplication;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.adapters.BookshelfAdapter;
import com.melnevex.ookbeecomics.android.interfaces.Refreshable;
import com.melnevex.ookbeecomics.android.custom.quickreturn.listeners.QuickReturnListener;
import com.melnevex.ookbeecomics.android.custom.quickreturn.enums.QuickReturnViewType;
import com.melnevex.ookbeecomics.android.models.BookShelfComicInfo;
import com.melnevex.ookbeecomics.android.models.Bootstrap;
import com.melnevex.ookbeecomics.android.models.BootstrapCore;
import com.melnevex.ookbeecomics.android.models.ComicBookShelfCore;
import com.melnevex.ookbeecomics.android.models.ComicBookShelfInfo;
import com.melnevex.ookbeecomics.android.models.ComicKeyValue;
import com.melnevex.ookbeecomics.android.models.ComicListCore;
import com.melnevex.ookbeecomics.android.request.ComicBookshelfRequest;
import com.melnevex.ookbeecomics.android.services.ComicSpiceManager;
import com.melnevex.ookbeecomics.android.utils.AppLog;
import com.melnevex.ookbeecomics.android.utils.AppUrls;
import com.melnevex.ookbeecomics.android.utils.DimensionUtils;
import com.melnevex.ookbeecomics.android.utils.ResponseValidator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows the comics on the user's bookshelf, filtered by genre and sort criteria.
 */
public class MyBookShelfFragment extends Fragment implements Refreshable {

    private static final String TAG = AppLog.makeTag(MyBookShelfFragment.class);
    private static int PAGE_SIZE = 30;
    private static final String KEY_DATA_LIST = "bookshelf_data_list";
    private static final String KEY_NEXT_URL = "bookshelf_next_url";
    private static final String KEY_SELECTING_GENRE = "bookshelf_selecting_genre";
    private static final String KEY_SELECTING_SORT = "bookshelf_selecting_sort";
    private static final String KEY_COUNT = "bookshelf_count";

    SuperRecyclerView recyclerView;

    private View footerContainer;
    private View rootView;

    private TextView genresText;
    private PopupWindow genresPopup;

    private TextView sortText;
    private PopupWindow sortPopup;
    private TextView countText;

    private GridLayoutManager layoutManager;
    private ArrayList<BookShelfComicInfo> bookshelfItems;

    private boolean filterChanged = false;

    private Bootstrap bootstrap;

    private BookshelfAdapter adapter;

    private String nextUrl;

    private String selectedGenre;
    private String selectedSort;
    private String comicCount;

    private Map<String, String> requestParams;

    private Set<String> unreadBookIds;

    protected SpiceManager spiceManager = new ComicSpiceManager(JacksonSpringAndroidSpiceService.class);

    public static MyBookShelfFragment newInstance() {
        MyBookShelfFragment fragment = new MyBookShelfFragment();
        return fragment;
    }

    enum ListType {
        TYPE_GENRES,
        TYPE_SORTS
    }

    @Override
    public void onStart() {
        super.onStart();
        spiceManager.start(getActivity());
    }

    @Override
    public void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        trackScreenView();
        rootView = inflater.inflate(R.layout.comic_all_layout, container, false);

        if (savedInstanceState != null) {
            bookshelfItems = (ArrayList<BookShelfComicInfo>) savedInstanceState.getParcelableArrayList(KEY_DATA_LIST);
            nextUrl = savedInstanceState.getString(KEY_NEXT_URL, "");
            selectedGenre = savedInstanceState.getString(KEY_SELECTING_GENRE, "");
            selectedSort = savedInstanceState.getString(KEY_SELECTING_SORT, "");
            comicCount = savedInstanceState.getString(KEY_COUNT, "0");

            AppLog.d(TAG, "Restores savedInstanceState  onCreateView");
        }

        footerContainer = getActivity().findViewById(R.id.linear_root_footer_container);

        genresText = (TextView) rootView.findViewById(R.id.option_genres);
        sortText = (TextView) rootView.findViewById(R.id.option_sort);
        countText = (TextView) rootView.findViewById(R.id.option_comic_count);

        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.fragment_quickreturn_recyclerview);

        if (footerContainer != null) {
            footerContainer.setVisibility(View.VISIBLE);
        }
        SwipeRefreshLayout swipeRefreshLayout = recyclerView.getSwipeToRefresh();
        int refreshDistance = (int) DimensionUtils.dpToPx(96, getActivity());
        swipeRefreshLayout.setProgressViewOffset(false, refreshDistance, (int) (refreshDistance * 1.5));
        swipeRefreshLayout.setColorSchemeResources(R.color.app_main_orange);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setLoadingMore(false);
                reloadFromBootstrap();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void moreRequested(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                loadNextPage();
            }
        }, 10);

        // load bootstrap
        BootstrapCore.RequestForBootstrap(getActivity(), spiceManager, new RequestListener<BootstrapCore>() {

            @Override
            public void onRequestSuccess(BootstrapCore bootstrapCore) {
                onBootstrapLoaded(bootstrapCore);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                onBootstrapFailed();
            }

            public void onBootstrapLoaded(BootstrapCore response) {
                if (ResponseValidator.isValid(response)) {
                    bootstrap = response.getData();
                    clearCachedUrl(bootstrap.getBadge().getBookshelfClearUncheckedUrl());
                    setupFilterClicks();

                    loadBookshelf();
                }
            }
        });

        final int columnsCount = getResources().getInteger(R.integer.comics_grid_columns);
        layoutManager = new GridLayoutManager(getActivity(), columnsCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first item spans the full row
                return position == 0 ? columnsCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        if (!TextUtils.isEmpty(selectedGenre)) {
            genresText.setText(selectedGenre);
        }
        if (!TextUtils.isEmpty(selectedSort)) {
            sortText.setText(selectedSort);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        recyclerView.setOnScrollListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLog.d(TAG, "onResume()");
        int footerHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.bottombar_height);

        QuickReturnListener quickReturnListener = new QuickReturnListener.Builder(QuickReturnViewType.FOOTER)
            .footerView(footerContainer).footerHeight(footerHeight).columnCount(3)
            .snappable(true).build();
        recyclerView.setOnScrollListener(quickReturnListener);

        if (bookshelfItems != null && bookshelfItems.isEmpty() == false) {
            unreadBookIds = SigninManager.getInstance().getUpdatedBookIds(getActivity());
            if (unreadBookIds.isEmpty() == false) {
                updateBookCounts();
            }
        }
    }

    private void setupFilterClicks() {
        genresText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.comic_genres_popup_window, null);

                if (genresPopup == null) {
                    genresPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    genresPopup.setContentView(popupView);
                }

                if (Build.VERSION.SDK_INT >= 21) {
                    popupView.setElevation(DimensionUtils.dpToPx(8.0F, getActivity()));
                }

                List<ComicKeyValue> genres = bootstrap.getComics().getLibrary().getParameters().getGenres();

                final String[] titlesList = new String[genres.size()];
                final String[] keysList = new String[genres.size()];
                for (int i = 0; i < genres.size(); i++) {
                    titlesList[i] = genres.get(i).getTitle();
                    keysList[i] = genres.get(i).getKey();
                }

                populatePopupList((ListView) popupView.findViewById(R.id.list_view), titlesList, keysList, R.layout.default_popup_list_item, ListType.TYPE_GENRES);

                // Closes the popup window when touch outside.
                genresPopup.setOutsideTouchable(true);
                genresPopup.setTouchable(true);
                genresPopup.setFocusable(true);
                // Removes default background
                genresPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));

                // Show anchored to button
                genresPopup.showAsDropDown(genresText);
            }
        });

        sortText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.comic_sort_popup_window, null);

                if (sortPopup == null) {
                    sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    sortPopup.setContentView(popupView);
                }

                if (Build.VERSION.SDK_INT >= 21) {
                    popupView.setElevation(DimensionUtils.dpToPx(8.0F, getActivity()));
                }

                List<ComicKeyValue> sorts = bootstrap.getComics().getLibrary().getParameters().getSortCriteria();

                final String[] titlesList = new String[sorts.size()];
                final String[] keysList = new String[sorts.size()];
                for (int i = 0; i < sorts.size(); i++) {
                    titlesList[i] = sorts.get(i).getTitle();
                    keysList[i] = sorts.get(i).getKey();
                }

                populatePopupList((ListView) popupView.findViewById(R.id.list_view), titlesList, keysList, R.layout.default_popup_list_item, ListType.TYPE_SORTS);

                // Closes the popup window when touch outside.
                sortPopup.setOutsideTouchable(true);
                sortPopup.setTouchable(true);
                sortPopup.setFocusable(true);
                // Removes default background
                sortPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));

                // Show anchored to button
                sortPopup.showAsDropDown(sortText);
            }
        });
    }

    private void populatePopupList(ListView listView, final String[] labels, final String[] keys, final int resource, ListType listType) {
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), resource) {
            @Override
            public int getCount() {
                return labels.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(resource, parent, false);
                }

                TextView label = (TextView) convertView.findViewById(R.id.list_item_title);
                label.setText(labels[position]);
                return convertView;
            }
        });

        if (listType == ListType.TYPE_GENRES) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedGenre = (bootstrap.getComics().getLibrary().getParameters().getGenres()).get(position).getKey();
                    genresText.setText(labels[position]);
                    genresPopup.dismiss();

                    filterChanged = true;
                    loadBookshelf();
                }
            });
        } else if (listType == ListType.TYPE_SORTS) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedSort = (bootstrap.getComics().getLibrary().getParameters().getSortCriteria()).get(position).getKey();
                    sortText.setText(labels[position]);
                    sortPopup.dismiss();

                    filterChanged = true;
                    loadBookshelf();
                }
            });
        }
    }

    private void loadBookshelf() {
        AppLog.d(TAG, "prepareDataSet()");

        if (bookshelfItems != null && filterChanged == false) {
            showBookshelf();
        }
        filterChanged = false;

        requestParams = new HashMap<String, String>();

        if (selectedGenre != null) {
            requestParams.put("genres", selectedGenre);
        }

        if (selectedSort != null) {
            requestParams.put("sort-criteria", selectedSort);
        }

        String url = AppUrls.buildUrl("/api/1.0/authors-and-artists/bookshelf.json?device-type=ipad&number-per-page=30&page=0", requestParams);
        final ComicBookshelfRequest request = new ComicBookshelfRequest(url, getActivity());
        final String requestUrl = request.getUrlString();
        AppLog.d(TAG, "Comic.List " + requestUrl);
        spiceManager.execute(request, new RequestListener<ComicBookShelfCore>() {
            @Override
            public void onRequestSuccess(ComicBookShelfCore response) {
                onBookshelfLoaded(response);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                if (bookshelfItems == null) {
                    bookshelfItems = new ArrayList<>();
                }
                AppLog.e(TAG, "Comic.List FAILED");
                spiceManager.removeDataFromCache(ComicBookShelfCore.class, requestUrl);
            }

            public void onBookshelfLoaded(ComicBookShelfCore response) {
                if (ResponseValidator.isValid(response)) {
                    if (response.isSuccess()) {
                        bookshelfItems = ((ComicBookShelfInfo) response.getData()).getBookshelf();
                        nextUrl = response.getData().getNextUrl();
                        comicCount = "" + response.getData().getCount();
                        if (TextUtils.isEmpty(comicCount)) {
                            comicCount = "0";
                        }

                        showBookshelf();
                    } else {
                        bookshelfItems = new ArrayList<>();
                        Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                        AppLog.e(TAG, "Comic.List  " + response.getMessage());
                        spiceManager.removeDataFromCache(ComicListCore.class, requestUrl);
                    }
                }
            }
        });
    }

    private void updateCountText() {
        if (countText != null) {
            countText.setText(comicCount + " " + getString(R.string.comics));
        }
    }

    private void showBookshelf() {
        updateCountText();
        adapter = new BookshelfAdapter(getActivity(), bookshelfItems);
        recyclerView.setAdapter(adapter);
    }

    public interface UrlCallback {
        void accept(String url);
    }

    private UrlCallback urlCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void clearCachedUrl(String currentUrl) {
        try {
            AppContainer.getInstance().getApiService().callUrl(currentUrl);
        } catch (Exception ex) {
        }
    }

    @Override
    public void refresh() {
        filterChanged = true;

        BootstrapCore.RequestForBootstrap(getActivity(), spiceManager, new RequestListener<BootstrapCore>() {

            @Override
            public void onRequestSuccess(BootstrapCore bootstrapCore) {
                onBootstrapLoaded(bootstrapCore);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                onBootstrapFailed();
            }

            public void onBootstrapLoaded(BootstrapCore response) {
                if (ResponseValidator.isValid(response)) {
                    bootstrap = response.getData();
                    setupFilterClicks();

                    loadBookshelf();
                }
            }
        });
    }

    private void reloadFromBootstrap() {
        refresh();
    }

    private void onBootstrapFailed() {
        AppLog.e(TAG, "Bootstrap FAILED");
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadNextPage() {
        if (nextUrl != null && !nextUrl.equalsIgnoreCase("")) {
            AppLog.d(TAG, "next page url: " + nextUrl);

            final ComicBookshelfRequest request = new ComicBookshelfRequest(nextUrl, getActivity());
            final String requestUrl = request.getUrlString();
            spiceManager.execute(request, new RequestListener<ComicBookShelfCore>() {
                @Override
                public void onRequestSuccess(ComicBookShelfCore response) {
                    onNextPageLoaded(response);
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    spiceManager.removeDataFromCache(ComicListCore.class, requestUrl);

                    recyclerView.g();
                }

                public void onNextPageLoaded(ComicBookShelfCore response) {
                    recyclerView.g();

                    if (ResponseValidator.isValid(response)) {
                        bookshelfItems.addAll(((ComicBookShelfInfo) response.getData()).getBookshelf());
                        adapter.notifyDataSetChanged();
                        nextUrl = response.getData().getNextUrl();
                    }
                }
            });
        } else {
            recyclerView.g();
        }
    }

    private void updateBookCounts() {
        AppLog.d(TAG, "updateBookCounts");
        for (String id : unreadBookIds) {
            long key = Long.decode(id);
            for (final BookShelfComicInfo comic : bookshelfItems) {
                if (key == comic.getKey()) {
                    final UnreadPageCountRequest request = new UnreadPageCountRequest(key, getActivity());

                    String cache_key = new String(("unreadcount" + key).getBytes());
                    spiceManager.getFromCacheAndLoadFromNetworkIfExpired(
                        request,
                        cache_key,
                        DurationInMillis.ONE_SECOND,
                        new RequestListener<UnreadPageCountCore>() {
                            @Override
                            public void onRequestSuccess(UnreadPageCountCore unreadPageCountCore) {
                                onUnreadCountLoaded(unreadPageCountCore);
                            }

                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                AppLog.d(TAG, "get count net fail");
                            }

                            public void onUnreadCountLoaded(UnreadPageCountCore response) {
                                if (ResponseValidator.isValidResponse(response, false)) {
                                    if (response.isSuccess()) {
                                        AppLog.d(TAG, "get count success");
                                        if (response != null && response.getData() != null) {
                                            comic.setUnreadAvailablePageCount(response.getData().getUnreadAvailablePageCount());
                                            try {
                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged();
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    } else {
                                        AppLog.d(TAG, "get count fail");
                                    }
                                }
                            }
                        });
                    AppLog.d(TAG, "found match");
                    break;
                }
            }
        }

        SigninManager.getInstance().clearUpdatedBookIds(getActivity());
    }

    private void trackScreenView() {
        Tracker t = ((ComicApplication) getActivity().getApplication()).getTracker(ComicApplication.TrackerName.APP_TRACKER);
        t.setScreenName(getScreenName());
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    protected String getScreenName() {
        return "bookshelf-my-bookshelf";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bookshelfItems != null) {
            outState.putParcelableArrayList(KEY_DATA_LIST, bookshelfItems);
            outState.putString(KEY_NEXT_URL, nextUrl);
            outState.putString(KEY_SELECTING_GENRE, selectedGenre);
            outState.putString(KEY_SELECTING_SORT, selectedSort);
            outState.putString(KEY_COUNT, comicCount);
            AppLog.d(TAG, "onSaveInstanceState  Save mDataset");
        }
    }
}
