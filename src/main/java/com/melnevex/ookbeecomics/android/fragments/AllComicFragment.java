package com.melnevex.ookbeecomics.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.adapters.ComicCoverAdapter;
import com.melnevex.ookbeecomics.android.custom.quickreturn.listeners.QuickReturnListener;
import com.melnevex.ookbeecomics.android.custom.quickreturn.enums.QuickReturnViewType;
import com.melnevex.ookbeecomics.android.models.Bootstrap;
import com.melnevex.ookbeecomics.android.models.BootstrapCore;
import com.melnevex.ookbeecomics.android.models.ComicCoverInfo;
import com.melnevex.ookbeecomics.android.models.ComicKeyValue;
import com.melnevex.ookbeecomics.android.models.ComicListCore;
import com.melnevex.ookbeecomics.android.request.ComicCoverListRequest;
import com.melnevex.ookbeecomics.android.services.ComicSpiceManager;
import com.melnevex.ookbeecomics.android.utils.AppLog;
import com.melnevex.ookbeecomics.android.utils.AppUrls;
import com.melnevex.ookbeecomics.android.utils.DimensionUtils;
import com.melnevex.ookbeecomics.android.utils.ResponseValidator;
import com.melnevex.ookbeecomics.android.utils.base.BaseFragment;
import com.melnevex.ookbeecomics.android.utils.base.UpdateMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;

/**
 * Paged grid of all comics, with genre and sort filters taken from the bootstrap response.
 */
public class AllComicFragment extends BaseFragment {

    private final static String TAG = AppLog.tagFor(AllComicFragment.class);

    private static final String DATA_LIST_KEY = "allcomic_data_list";

    private static final String TOTAL_PAGES_KEY = "allcomic_total_pages";
    private static final String CURRENT_PAGE_KEY = "allcomic_current_page";
    private static final String SELECTING_GENRE_KEY = "allcomic_selecting_genre";
    private static final String SELECTING_SORT_KEY = "allcomic_selecting_sort";
    /**
     * Page size used both for each request and for the page count in handleComicList.
     */
    private static int PAGE_SIZE = 30;
    private SuperRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private ComicCoverAdapter comicAdapter;

    private ArrayList<ComicCoverInfo> comicList;
    private View rootView;

    private TextView sortView;
    private TextView genresView;
    private TextView comicCountView;
    private PopupWindow sortPopup;
    private PopupWindow genresPopup;
    private View footerContainer;
    /**
     * When true, loadComics fetches again even if comicList is already filled.
     */
    private boolean isRefreshing = false;
    private SuperRecyclerView refreshableRecyclerView;
    private List<ComicKeyValue> genres = new ArrayList<>();

    private String selectedGenre;
    private String selectedSort;

    protected SpiceManager spiceManager = new ComicSpiceManager(JacksonSpringAndroidSpiceService.class
    );

    private Bootstrap bootstrap;

    /**
     * Zero-based page index; loadNextPage raises it before building its URL.
     */
    private int currentPage = 0;
    private int totalPages = 0;
    private Map<String, String> requestParams;

    public AllComicFragment() {

    }

    public static AllComicFragment newInstance() {
        return new AllComicFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.info(TAG, "onStart");
        // Requests only run while the fragment is started; onStop stops the manager.
        spiceManager.start(getActivity());
    }

    @Override
    public void onStop() {
        AppLog.info(TAG, "onStop");
        spiceManager.shouldStop();
        super.onStop();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        prepareScreen();
        // The root view is kept across view recreations, so inflating, restoring state and the
        // bootstrap request happen only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.comic_all_layout, container, false);
            if (savedInstanceState != null) {
                comicList = savedInstanceState.getParcelableArrayList(DATA_LIST_KEY);
                totalPages = savedInstanceState.getInt(TOTAL_PAGES_KEY, 0);
                currentPage = savedInstanceState.getInt(CURRENT_PAGE_KEY, 0);
                // An empty saved value is never shown, because of the isEmpty checks at the end of
                // this block.
                selectedGenre = savedInstanceState.getString(SELECTING_GENRE_KEY, "");
                selectedSort = savedInstanceState.getString(SELECTING_SORT_KEY, "");
                AppLog.info(TAG, "Restores savedInstanceState  onCreateView");
            }
            genresView = (TextView) rootView.findViewById(R.id.option_genres);
            sortView = (TextView) rootView.findViewById(R.id.option_sort);
            comicCountView = (TextView) rootView.findViewById(R.id.option_comic_count);
            recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.fragment_quickreturn_recyclerview);
            final int spanCount = getResources().getInteger(R.integer.comics_grid_columns);
            layoutManager = new GridLayoutManager(getActivity(), spanCount);
            // Position 0 takes a whole row, so the first cell spans every column; all others take
            // one column.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? spanCount : 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.d();
            refreshableRecyclerView = (SuperRecyclerView) rootView.findViewById(R.id.fragment_quickreturn_recyclerview);
            footerContainer = getActivity().findViewById(R.id.linear_root_footer_container);
            if (footerContainer != null) {
                footerContainer.setVisibility(View.VISIBLE);
            }
            SwipeRefreshLayout swipeLayout = refreshableRecyclerView.a();
            // Pushes the refresh spinner down below the 96dp of filter options above the list,
            // ending at 1.5 times that offset.
            int offset = (int) DimensionUtils.dpToPx(96.0F, getActivity());
            swipeLayout.setProgressViewOffset(false, offset, (int) (offset * 1.5));
            refreshableRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData2();
                }
            });
            // The trailing 10 is the item threshold at which the next page is asked for.
            refreshableRecyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                    loadNextPage();
                }
            }, 10);

            // Genres and the list URL come from the bootstrap, so comics load only after it
            // succeeds.
            BootstrapCore.RequestForBootstrap(getActivity(), spiceManager, new RequestListener() {
                @Override
                public void onRequestSuccess(Object o) {
                    handleBootstrap((BootstrapCore) o);
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    AppLog.error(TAG, "Bootstrap onRequestFailure");
                    recyclerView.h();
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }

                public void handleBootstrap(BootstrapCore bootstrapCore) {
                    if (ResponseValidator.isValid(bootstrapCore)) {
                        bootstrap = bootstrapCore.getData();
                        try {
                            genres = bootstrap.getComics().getLibrary().getParameters().getGenres();
                        } catch (Exception e) {
                            AppLog.error(TAG, "" + e.getMessage());
                            com.crashlytics.android.b.a(e);
                            return;
                        }
                        bindFilterListeners();
                        loadComics();
                    }
                }
            });
            if (!TextUtils.isEmpty(selectedGenre)) genresView.setText(selectedGenre);
            if (!TextUtils.isEmpty(selectedSort)) sortView.setText(selectedSort);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.info(TAG, "onPause");
        // Removed here and built again in onResume, so only one quick-return listener is attached
        // at a time.
        refreshableRecyclerView.setOnScrollListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.info(TAG, "onResume");
        // The footer may move by at most the bottom bar height, and numColumns matches the grid
        // span.
        final int bottombarHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.bottombar_height);
        final int spanCount = getResources().getInteger(R.integer.comics_grid_columns);
        QuickReturnListener quickReturnListener = new QuickReturnListener
                .Builder(QuickReturnViewType.FOOTER)
                .footer(footerContainer)
                .minFooterTranslation(bottombarHeight)
                .numColumns(spanCount)
                .snappable(true)
                .build();
        refreshableRecyclerView.setOnScrollListener(quickReturnListener);
    }

    /**
     * Needs a loaded bootstrap, since the sort popup reads the sort criteria from it on every
     * click.
     */
    private void bindFilterListeners() {
        if (genresView != null) {
            genresView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // initialize a pop up window type
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A new popup view is inflated on every click; the PopupWindow is made
                    // only once and gets the new view as its content.
                    View popupView = layoutInflater.inflate(R.layout.comic_genres_popup_window, null);

                    // if menu is not initialized, set its type
                    if (genresPopup == null)
                        genresPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    else
                        genresPopup.setContentView(popupView);

                    //Set Shadow elevation
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        popupView.setElevation(DimensionUtils.dpToPx(8.0F, getActivity()));


                    // Labels follow the same order as genres, so a clicked position maps back to
                    // the same entry.
                    final String[] genreString = new String[genres.size()];
                    for (int i = 0; i < genres.size(); i++) {
                        genreString[i] = genres.get(i).getTitle();
                    }
                    final String language = Locale.getDefault().getLanguage();
                    AppLog.info(TAG, "language: " + language);
                    populateList((ListView) popupView.findViewById(R.id.list_view), genreString, R.layout.default_popup_list_item, ListType.TYPE_GENRES);

                    genresPopup.setOutsideTouchable(true);
                    genresPopup.setTouchable(true);
                    genresPopup.setFocusable(true);
                    genresPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // and finally display contextual menu
                    genresPopup.showAsDropDown(genresView);
                }
            });

            sortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // initialize a pop up window type
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.comic_sort_popup_window, null);

                    // if menu is not initialized, set its type
                    if (sortPopup == null)
                        sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    else
                        sortPopup.setContentView(popupView);

                    //Set Shadow elevation
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                        popupView.setElevation(DimensionUtils.dpToPx(8.0F, getActivity()));
                    // Read fresh from the bootstrap on each click, so a refresh changes the sort
                    // choices.
                    final List<ComicKeyValue> sorts = bootstrap.getComics().getLibrary().getParameters().getSortCriteria();
                    final String[] sortString = new String[sorts.size()];
                    for (int i = 0; i < sorts.size(); i++) {
                        sortString[i] = sorts.get(i).getTitle();
                    }

                    populateList((ListView) popupView.findViewById(R.id.list_view), sortString, R.layout.default_popup_list_item, ListType.TYPE_SORTS);

                    sortPopup.setOutsideTouchable(true);
                    sortPopup.setTouchable(true);
                    sortPopup.setFocusable(true);
                    sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // and finally display contextual menu
                    sortPopup.showAsDropDown(sortView);


                }
            });
        }
    }

    /**
     * Labels are used by position; the click handlers look up keys at the same index in the
     * bootstrap lists.
     */
    private void populateList(ListView listView, final String[] labels, final int layoutResId, ListType type) {
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), layoutResId) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    // create a new view of my layout and inflate it in the row
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = layoutInflater.inflate(layoutResId, parent, false);
                }
                TextView title = (TextView) view.findViewById(R.id.list_item_title);
                title.setText(labels[position]);

                return view;

            }

            @Override
            public int getCount() {
                // Count comes from labels, because the adapter is built without a backing list.
                return labels.length;
            }
        });
        if (type == ListType.TYPE_GENRES) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The key is sent to the server, while the shown text is the human-readable
                    // label.
                    selectedGenre = bootstrap.getComics().getLibrary().getParameters().getGenres().get(position).getKey();
                    genresView.setText(labels[position]);
                    genresPopup.dismiss();
                    recyclerView.d();
                    // Forces loadComics to fetch again instead of showing the cached list.
                    isRefreshing = true;
                    loadComics();
                }
            });
        } else if (type == ListType.TYPE_SORTS) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedSort = bootstrap.getComics().getLibrary().getParameters().getSortCriteria().get(position).getKey();
                    sortView.setText(labels[position]);
                    sortPopup.dismiss();
                    isRefreshing = true;
                    loadComics();

                }
            });
        }
    }

    /**
     * Shows the cached list unless isRefreshing is set; otherwise fetches page 0 with the current
     * filters.
     */
    private void loadComics() {
        String url;
        // A genre saved elsewhere wins once and is then cleared, so it applies to a single load.
        String genre = AppUrls.getSavedGenre();
        if (!genre.equalsIgnoreCase("")) {
            AppUrls.setSavedGenre("");
            selectedGenre = resolveGenreKey(genre);
        }
        requestParams = new HashMap<>();
        if (selectedGenre != null) requestParams.put("genres", selectedGenre);
        if (selectedSort != null) requestParams.put("sort-criteria", selectedSort);
        if (comicList != null && !isRefreshing) {
            showComicList();

        } else {
            isRefreshing = false;
            currentPage = 0;
            // Always asks for page 0 here; later pages go through loadNextPage.
            url = AppUrls.buildUrl(bootstrap.getComics().getLibrary().getSeeAll(), PAGE_SIZE, 0, requestParams);
            AppLog.info(TAG, "prepare url: " + url);
            final ComicCoverListRequest request = new ComicCoverListRequest(url, getActivity());

            final String cacheKey = request.getUrlString();
            AppLog.info(TAG, "Cache key:" + cacheKey);

            spiceManager.execute(request, new RequestListener() {
                @Override
                public void onRequestSuccess(Object o) {
                    handleComicList((ComicListCore) o);
                }

                @Override
                public void onRequestFailure(SpiceException e) {
                    // After a failure, comicList is empty but not null, so the next loadComics
                    // without a refresh shows it.
                    comicList = new ArrayList<>();
                    AppLog.error(TAG, "onRequestFailure");
                    // Drops the cached response so a retry goes to the network.
                    spiceManager.removeDataFromCache(ComicListCore.class, cacheKey);
                    recyclerView.h();
                }

                public void handleComicList(ComicListCore comicListCore) {
                    recyclerView.h();
                    if (ResponseValidator.isValid(comicListCore)) {
                        if (comicListCore.isSuccess()) {
                            comicList = comicListCore.getData().getMangaList();
                            if (comicList == null) {

                                AppLog.error(TAG, "Dataset Null");
                                return;
                            }
                            AppLog.debug(TAG, "Comic.List There are " + comicListCore.getData().getCount() + " comic/manga(s)");
                            for (ComicCoverInfo c : comicList)
                                AppLog.debug(TAG, "Comic.List -- " + c.getTitle());

                            if (comicCountView == null) {
                                showComicList();
                                return;

                            } else {
                                comicCountView.setText(comicListCore.getData().getCount() + " " + getString(R.string.comics).toLowerCase());
                                // Count over page size, rounded down: with 95 comics and 30 per
                                // page this gives 3.
                                totalPages = (int) Math.floor(Double.parseDouble(comicListCore.getData().getCount()) / PAGE_SIZE);
                                AppLog.info(TAG, "last page: " + totalPages);
                                showComicList();

                            }
                        } else {
                            comicList = new ArrayList<>();
                            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                            AppLog.error(TAG, "Comic.List" + comicListCore.getMessage());
                            spiceManager.removeDataFromCache(ComicListCore.class, cacheKey);
                        }
                        recyclerView.h();
                    }
                }
            });
        }
    }

    private void showComicList() {
        comicAdapter = new ComicCoverAdapter(getActivity(), comicList);
        recyclerView.setAdapter(comicAdapter);
    }

    /**
     * Loads the bootstrap again and then, with isRefreshing set, fetches page 0 again.
     */
    private void refreshData2() {
        isRefreshing = true;
        BootstrapCore.RequestForBootstrap(getActivity(), spiceManager, new RequestListener() {
            @Override
            public void onRequestSuccess(Object o) {
                handleBootstrap((BootstrapCore) o);
            }

            @Override
            public void onRequestFailure(SpiceException e) {
                AppLog.error(TAG, "refreshData(), onRequestFailure");
                recyclerView.h();
                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
            }

            public void handleBootstrap(BootstrapCore bootstrapCore) {
                if (ResponseValidator.isValid(bootstrapCore)) {
                    bootstrap = bootstrapCore.getData();
                    genres = bootstrap.getComics().getLibrary().getParameters().getGenres();
                    bindFilterListeners();
                    loadComics();

                }
            }
        });
    }

    /**
     * currentPage is raised before the request and is not set back if the request fails.
     */
    private void loadNextPage() {
        currentPage++;
        String url = AppUrls.buildUrl(bootstrap.getComics().getLibrary().getSeeAll(), PAGE_SIZE, currentPage, requestParams);
        AppLog.info(TAG, "next page url: " + url);
        final ComicCoverListRequest request = new ComicCoverListRequest(url, getActivity());
        final String cacheKey = request.getUrlString();
        final ArrayList<ComicCoverInfo> pageTarget = comicList;
        spiceManager.execute(request, new RequestListener() {
            @Override
            public void onRequestSuccess(Object o) {

                appendComicList((ComicListCore) o);
            }

            @Override
            public void onRequestFailure(SpiceException e) {
                spiceManager.removeDataFromCache(ComicListCore.class, cacheKey);
                recyclerView.g();
            }

            public void appendComicList(ComicListCore comicListCore) {
                if (ResponseValidator.isValid(comicListCore)) {
                    // Adds to the list the adapter already holds, so one notify shows the new
                    // items.
                    if (pageTarget == comicList && comicListCore.getData().getMangaList() != null) {
                        comicList.addAll(comicListCore.getData().getMangaList());
                        comicAdapter.notifyDataSetChanged();
                    }
                    recyclerView.g();
                }
            }
        });


    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof UpdateMessage) {
            UpdateMessage msg = (UpdateMessage) data;
            if (msg.getType() == UpdateMessage.TYPE_REFRESH) {
                refreshData2();
            } else if (msg.getType() == UpdateMessage.TYPE_UPDATE) {
                AppLog.info(TAG, "Got update message");
                refreshData2();
            }
        }
    }


    @Override
    protected String getScreenName() {
        return "comics-all";
    }

    enum ListType {
        TYPE_GENRES,
        TYPE_SORTS
    }

    /**
     * Falls back to "all" when no title matches, ignoring case; if several match, the last one
     * wins.
     */
    private String resolveGenreKey(String title) {
        String key = "all";
        for (ComicKeyValue keyValue : genres) {
            if (keyValue.getTitle().equalsIgnoreCase(title)) {
                key = keyValue.getKey();
                genresView.setText(keyValue.getTitle());
            }
        }
        AppLog.info(TAG, "Title: " + title + "genrelistsize: " + genres.size() + "  key: " + key);
        return key;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Nothing is saved until a list exists, so the page and filter state is restored only
        // together with the data.
        if (comicList != null) {
            savedInstanceState.putParcelableArrayList(DATA_LIST_KEY, comicList);
            savedInstanceState.putInt(TOTAL_PAGES_KEY, totalPages);
            savedInstanceState.putInt(CURRENT_PAGE_KEY, currentPage);
            savedInstanceState.putString(SELECTING_GENRE_KEY, selectedGenre);
            savedInstanceState.putString(SELECTING_SORT_KEY, selectedSort);
            AppLog.info(TAG, "onSaveInstanceState  Save mDataset");
        }

    }

}
