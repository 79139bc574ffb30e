package com.melnevex.ookbeecomics.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnevex.dev.viewpagerdemo03.AppContainer;
import com.melnevex.dev.viewpagerdemo03.models.SigninInfo;
import com.melnevex.dev.viewpagerdemo03.utils.SigninManager;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.adapters.NavigationDrawerAdapter;
import com.melnevex.ookbeecomics.android.models.NavSectionModel;
import com.melnevex.ookbeecomics.android.utils.BuildConfigUtils;

import java.util.ArrayList;

/**
 * Navigation drawer that lists sections in a RecyclerView. Call setUp after attaching so the
 * drawer toggle and open/close calls have a DrawerLayout; until then isDrawerOpen returns false
 * and openDrawer and closeDrawer do nothing.
 */
public class NavigationDrawerFragment extends Fragment {
    private final int initialPosition = -1;
    /**
     * Index into navSections of the highlighted row, or -1 for none. The adapter reads it through
     * getSelectedPosition on every bind.
     */
    private int selectedPosition = -1;
    private View fragmentView;
    private ArrayList<NavSectionModel> navSections;
    private RecyclerView recyclerView;
    private NavigationDrawerAdapter navAdapter;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private View drawerView;

    /**
     * Largest absolute slide offset seen so far. It only grows and is never reset when the drawer
     * closes.
     */
    private float slideOffset = 0;

    private static final String SELECTED_POSITION_KEY = "selected_navigation_drawer_position";
    private static final String LEARNED_KEY = "navigation_drawer_learned";

    public NavigationDrawerFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView =
                inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    public void refresh() {
        setupRecyclerView();
    }

    /**
     * The view lookup runs before the activity check, so fragmentView must already be inflated.
     * Calling refresh before onCreateView throws a NullPointerException.
     */
    private void setupRecyclerView() {
        recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recycle_view_nav_drawer);

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Set the layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Sections must be built before the adapter is created, because the adapter gets the list
        // instance itself.
        buildSections();

        // Create the adapter and assign it to the RV.
        navAdapter = new NavigationDrawerAdapter(getActivity(), navSections, new NavigationDrawerAdapter.NavigationItemListener() {
            @Override
            public int getSelectedPosition() {
                return selectedPosition;
            }

            @Override
            public void onItemClicked(int position, String tag) {
                // Navigation failures are swallowed, so a tag the navigator does not know leaves
                // the drawer unchanged.
                try {
                    AppContainer.getInstance().getNavigator().navigateTo(tag);
                } catch (Exception ex) {
                }
            }

        });
        recyclerView.setAdapter(navAdapter);
    }

    public void notifyAdapterChanged() {
        if (navAdapter != null) {
            navAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds navSections in place rather than replacing it, so an adapter holding this list sees
     * the new rows after notifyDataSetChanged. Type 3 rows take no text and are used here as
     * separators between groups.
     */
    private void buildSections() {
        if (navSections == null) {
            navSections = new ArrayList<>();
        }

        if (!navSections.isEmpty()) {
            navSections.clear();
        }

        SigninInfo signinInfo = SigninManager.getInstance().getSigninInfo(getContext());
        boolean isSignIn = SigninManager.getInstance().isSignedIn(getContext());

        // Profile and coupon rows appear only when sign-in info exists and the user is signed in.
        // Otherwise a single sign-in row takes their place, which shifts every later row's
        // position.
        if (signinInfo!= null && isSignIn) {
            String authorName = signinInfo.getTitle();
            String coverImageUrl = signinInfo.getImageUrl();

            navSections.add(new NavSectionModel(2, getString(R.string.nav_profile), authorName, coverImageUrl));
            navSections.add(new NavSectionModel(3));
            navSections.add(new NavSectionModel(4, getString(R.string.nav_coupon), getString(R.string._coupon), R.drawable.ic_coupon));
        } else {
            navSections.add(new NavSectionModel(4, getString(R.string.nav_sign_in), getString(R.string._sign_in), R.drawable.ic_signin_orange));
        }
        navSections.add(new NavSectionModel(3));
        navSections.add(new NavSectionModel(1, getString(R.string.nav_comics), getString(R.string._comics), R.drawable.nav_feature_comics));
        navSections.add(new NavSectionModel(1, getString(R.string.nav_illustrations), getString(R.string._illustrations), R.drawable.nav_feature_illustration));
        navSections.add(new NavSectionModel(1, getString(R.string.nav_blog), getString(R.string._blogs), R.drawable.nav_feature_blogs));
        navSections.add(new NavSectionModel(1, getString(R.string.nav_authors), getString(R.string._authors), R.drawable.nav_feature_author));
        navSections.add(new NavSectionModel(3));
        navSections.add(new NavSectionModel(4, getString(R.string.nav_setting), getString(R.string._setting), R.drawable.ic_setting_white));

        if (BuildConfigUtils.isTestMode) {
            navSections.add(new NavSectionModel(3));
            navSections.add(new NavSectionModel(4, getString(R.string.nav_test), getString(R.string._test), R.mipmap.ic_launcher_white));
        }

    }

    /**
     * Unlike setupRecyclerView, this does not check getActivity for null, so calling it while the
     * fragment is detached throws.
     */
    public void reloadSections() {
        if (this.getActivity().isFinishing()) {
            return;
        }
        buildSections();
        notifyAdapterChanged();
    }

    /**
     * Whether the navigation drawer is open.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.j(drawerView);
    }

    /**
     * Users of this fragment must call this method to set up the
     * navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // ActionBarDrawerToggle ties together the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new ActionBarDrawerToggle(
                getActivity(),                    /* host Activity */
                this.drawerLayout,                    /* DrawerLayout object */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                RelativeLayout contentLayout = (RelativeLayout) getActivity().findViewById(R.id.content_main);
                // Keeps the maximum offset, but the content shift below uses the current offset.
                // For example, with a 300px drawer at offset 0.5 the content moves to x = -150.
                if (NavigationDrawerFragment.this.slideOffset < Math.abs(slideOffset)) {
                    NavigationDrawerFragment.this.slideOffset = Math.abs(slideOffset);
                }
                contentLayout.setX(-drawerView.getMeasuredWidth() * slideOffset);
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Returns early while detached. With nothing after it, the effect is none.
                if (!isAdded()) {
                    return;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }
            }
        };
        // Registers the toggle as the drawer listener. onDrawerSlide above casts content_main to
        // RelativeLayout, so that view must exist in the activity and be a RelativeLayout.
        this.drawerLayout.a(drawerToggle);
    }

    public void openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.i(drawerView);
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.h(drawerView);
        }
    }

    /**
     * Only the listed top-level tags change the selection; any other tag leaves the previous
     * selection as it was. A listed tag with no matching row clears the selection to -1. Every
     * section's getTag must be non-null, or the equals call throws.
     */
    public void selectByTag(String tag) {
        if (navSections == null || navSections.isEmpty() || TextUtils.isEmpty(tag))
            return;

        if (!tag.equals(getString(R.string.nav_explore))
                && !tag.equals(getString(R.string.nav_comics))
                && !tag.equals(getString(R.string.nav_illustrations))
                && !tag.equals(getString(R.string.nav_authors))
                && !tag.equals(getString(R.string.nav_blog))
                && !tag.equals(getString(R.string.nav_bookshelf))) {
            return;
        }

        boolean found = false;
        int position = 0;
        for (NavSectionModel sectionModel : navSections) {
            if (sectionModel.getTag().equals(tag)) {
                found = true;
                selectedPosition = position;
                break;
            }
            position++;
        }
        if (!found) {
            selectedPosition = -1;
        }
        notifyAdapterChanged();
    }
}
