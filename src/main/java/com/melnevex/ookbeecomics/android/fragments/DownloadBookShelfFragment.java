package com.melnevex.ookbeecomics.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.melnevex.dev.viewpagerdemo03.db.DownloadStore;
import com.melnevex.dev.viewpagerdemo03.models.Manga;
import com.melnevex.dev.viewpagerdemo03.utils.ProgressCallback;
import com.melnevex.ookbeecomics.android.ComicApplication;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.adapters.DownloadBookshelfAdapter;
import com.melnevex.ookbeecomics.android.custom.quickreturn.enums.QuickReturnViewType;
import com.melnevex.ookbeecomics.android.custom.quickreturn.listeners.QuickReturnListener;
import com.melnevex.ookbeecomics.android.services.ComicSpiceManager;
import com.melnevex.ookbeecomics.android.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class DownloadBookShelfFragment
        extends Fragment
{
    private static final String TAG = AppLog.makeLogTag(DownloadBookShelfFragment.class);
    private static final String loadChaptersPath = "/api/1.0/manga-and-comics/load-chapters.json?device-type=ipad&key=";
    private static int pageSize = 20;

    //Views
    private TextView genresOption;
    private TextView titleView;
    private TextView comicCountView;
    private View rootView;
    private View contentView;
    private View footerContainer;
    private SuperRecyclerView recyclerView;
    private SuperRecyclerView quickReturnRecyclerView;

    //Pop Up Windows
    private PopupWindow sortPopup;
    private PopupWindow filterPopup;

    private ArrayList<Manga> mangaList = new ArrayList<Manga>();
    private List<Manga> mangaItems = new ArrayList<Manga>();
    private DownloadBookshelfAdapter downloadAdapter;
    private ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

    private Handler handler;

    // Spice
    protected SpiceManager spiceManager = new ComicSpiceManager(JacksonSpringAndroidSpiceService.class);

    private State state = State.IDLE;
    private int pageIndex = 0;
    private boolean hasMore = true;

    @Override
    public void onStart() {
        super.onStart();
        // The spice manager is bound to the visible lifecycle, started here and asked to stop in
        // onStop.
        spiceManager.start(getActivity());
    }

    @Override
    public void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        handler = new Handler();
        // The inflated view is cached across view re-creation, so listeners, the adapter and the
        // first load are set up only once per fragment instance. Later calls return the same view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.bookshelf_download_layout, container, false);

            //setup views
            genresOption = (TextView) this.rootView.findViewById(R.id.option_genres);
            comicCountView = (TextView) this.rootView.findViewById(R.id.option_comic_count);

            //Genres Option tap
            genresOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater)getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View sortPopupView = layoutInflater.inflate(R.layout.comic_genres_popup_window, null);
                    TextView popupTitleText = (TextView) sortPopupView.findViewById(R.id.genres_popup_title_text);
                    popupTitleText.setText(getString(R.string.sort));
                    // The popup is created once with the first inflated content. Later taps
                    // inflate a new view and fill its list, but the existing popup keeps showing
                    // the first content.
                    if(sortPopup == null) {
                        sortPopup = new PopupWindow(
                            sortPopupView,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        sortPopupView.setElevation(8 * getResources().getDisplayMetrics().density);
                    }

                    //Construct and setup popup
                    String[] listItems = new String[2];

                    listItems[0] = getString(R.string.bookshelf_newest);
                    listItems[1] = getString(R.string.bookshelf_oldest);

                    String[] listParams = new String[2];

                    listParams[0] = "newest";
                    listParams[1] = "oldest";

                    // Labels and values are paired by index, so both arrays must have the same
                    // length and order.
                    setupListAdapter((ListView)sortPopupView.findViewById(R.id.list_view), listItems, listParams, R.layout.default_popup_list_item);
                    // Setting outside-touch and a non-null background lets a tap outside the popup
                    // dismiss it.
                    sortPopup.setOutsideTouchable(true);
                    sortPopup.setTouchable(true);
                    sortPopup.setFocusable(true);
                    sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    sortPopup.showAsDropDown(genresOption);
                }
            });

            quickReturnRecyclerView = (SuperRecyclerView) this.rootView.findViewById(R.id.fragment_quickreturn_recyclerview);

            // The footer belongs to the activity layout, not this fragment, so it can be null when
            // the host activity has no such view. onResume passes it to the quick-return listener
            // either way.
            footerContainer = getActivity().findViewById(R.id.linear_root_footer_container);
            if (footerContainer != null) footerContainer.setVisibility(View.VISIBLE);

            quickReturnRecyclerView.setRefreshListener(new
                                                               SwipeRefreshLayout.OnRefreshListener() {
                                                                   @Override
                                                                   public void onRefresh() {
                                                                       refreshBookshelf();
                                                                   }
                                                               }
            );

            // Asks for more items when fewer than 10 remain below the visible ones.
            quickReturnRecyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int page, int totalItemsCount, int recyclerView_total) {
                    loadMore();
                }
            }, 10);

            // This looks up the same view id as quickReturnRecyclerView, so both fields refer to
            // one list.
            recyclerView = (SuperRecyclerView) this.rootView.findViewById(R.id.fragment_quickreturn_recyclerview);

            final int columns = getResources().getInteger(R.integer.comics_grid_columns);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns);
            // Position 0 spans the full row and every other item takes a single column.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return columns;
                    } else {
                        return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);

            reloadBookshelf();
            return rootView;
        } else {
            return rootView;
        }

    }

    /**
     * Adds one local receiver per call that listens for "event_image_download" and reacts only
     * when the broadcast's mangaViewTypeKey equals mangaId. Each receiver is kept in receivers so
     * onDestroyView can unregister it.
     */
    private void registerProgressReceiver(final long mangaId, final ProgressCallback callback, final ProgressBar progressBar) {
        BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long mangaViewId;
                // A missing extra reads as -1, so a broadcast without an id matches only a manga
                // whose id is -1.
                mangaViewId = (long) intent.getLongExtra("mangaViewTypeKey", -1);
                if (mangaId == mangaViewId) {
                    progressBar.setVisibility(View.VISIBLE);
                    float pageCount, pageComplete;
                    long chapterUid = (long) intent.getLongExtra("chapterUid", -1);
                    pageCount = DownloadStore.getInstance(DownloadBookShelfFragment.this.getActivity()).getPageCount(chapterUid);
                    pageComplete = DownloadStore.getInstance(context).getDownloadedPageCount(chapterUid);
                    AppLog.debug(DownloadBookShelfFragment.TAG, "onReceive() Found match: " + chapterUid + "   total pages: " + pageCount + "   dl pages: " + pageComplete);
                    // Percent of pages stored for the chapter, rounded to an int. For example, 7
                    // of 20 pages gives 35 and 20 of 20 gives 100. A page count of 0 divides a
                    // float by zero, and Math.round of the resulting NaN or Infinity gives 0 or
                    // Integer.MAX_VALUE.
                    int progress = Math.round((pageComplete * 100.0f) / pageCount);
                    callback.onProgress(Math.round((pageComplete * 100.0f) / pageCount));
                    // Because progress is a rounded int, this test passes only at 100 or above.
                    // The bar is then hidden and reset to 0 so the next download starts from
                    // empty.
                    if (progress > 99.5f) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                    }
                }
            }
        };
        AppLog.debug(TAG, "Register Receiver id: " + downloadCompleteReceiver.toString());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(downloadCompleteReceiver, new IntentFilter("event_image_download"));
        receivers.add(downloadCompleteReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.rootView != null) {
            // Detaches the cached root from its old parent so the same view can be added again
            // when onCreateView returns it. This empties that parent of all its children.
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        // Unregisters every receiver registered so far, including those handed to the adapter. The
        // list itself is not cleared, so a receiver may be unregistered again on a later destroy.
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll listener is removed while paused and a new one is built in onResume, so the
        // footer is only moved while the fragment is visible.
        quickReturnRecyclerView.setOnScrollListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        int bottombarHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.bottombar_height);

        // The footer translates by at most the bottom bar height when scrolling hides it.
        QuickReturnListener quickReturnListener = new QuickReturnListener.Builder(QuickReturnViewType.FOOTER)
                .footer(footerContainer)
                .minFooterTranslation(bottombarHeight)
                .columnCount(3)
                .isSnappable(true)
                .build();
        quickReturnRecyclerView.setOnScrollListener(quickReturnListener);
    }

    // Used for Popup List
    private void setupListAdapter(ListView listView, String[] listItemStrings, String[] listParams, final int layoutId) {
        final String[] labels = listItemStrings;
        final String[] values = listParams;
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), layoutId) {
            @Override
            public int getCount() {
                // The row count comes from the labels array, not from the ArrayAdapter's own
                // backing list, which is left empty.
                return labels.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = convertView;
                if (itemView == null) {
                    LayoutInflater inflater
                            = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    itemView = inflater.inflate(layoutId, parent, false);
                }
                TextView popupListItem = (TextView) itemView.findViewById(R.id.list_item_title);
                popupListItem.setText(labels[position]);
                return itemView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public enum State
    {
        IDLE,
        DELETEING
    }

    /**
     * Rebuilds the list from the download store each time and replaces the adapter rather than
     * updating it. It is used both for the first load and for pull-to-refresh.
     */
    private void reloadBookshelf() {
        mangaList = DownloadStore.getInstance(getActivity()).getDownloadedMangas();

        for (Manga m : mangaList) {
            AppLog.debug("BSHELF", "key: " + m.getKey());
        }
        // Shows the count followed by the lower-cased "comics" label, so an empty store shows 0.
        comicCountView.setText(String.valueOf(mangaList.size()) + " " + getString(R.string.comics).toLowerCase());

        // The adapter receives the same receivers list, so receivers it registers are also
        // unregistered in onDestroyView.
        downloadAdapter = new DownloadBookshelfAdapter(getActivity(), mangaList, receivers);
        recyclerView.setAdapter(downloadAdapter);
        quickReturnRecyclerView.h();
    }

    private void refreshBookshelf() {
        reloadBookshelf();
    }

    private void loadMore() {
        quickReturnRecyclerView.g();
    }

    //Analytics
    private void trackScreenView() {
        // Get tracker.
        Tracker t = ((ComicApplication) getActivity().getApplication()).getTracker(ComicApplication.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName(getScreenName());
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    protected String getScreenName() {
        return "bookshelf-download";
    }
}
