package com.melnevex.ookbeecomics.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.melnevex.dev.viewpagerdemo03.AppContainer;
import com.melnevex.dev.viewpagerdemo03.callbacks.MainActivityCallback;
import com.melnevex.dev.viewpagerdemo03.callbacks.RequestCallback;
import com.melnevex.dev.viewpagerdemo03.models.OBAuthorizeModel;
import com.melnevex.dev.viewpagerdemo03.models.OBBalanceModel;
import com.melnevex.dev.viewpagerdemo03.models.OBKeyInfoModel;
import com.melnevex.dev.viewpagerdemo03.models.SigninInfo;
import com.melnevex.dev.viewpagerdemo03.models.UserProfileCore;
import com.melnevex.dev.viewpagerdemo03.models.UserProfileInfo;
import com.melnevex.dev.viewpagerdemo03.network.SharedSpiceManager;
import com.melnevex.dev.viewpagerdemo03.request.GetUserProfileRequest;
import com.melnevex.dev.viewpagerdemo03.utils.SigninManager;
import com.melnevex.ookbeecomics.android.analytics.AnalyticsTracker;
import com.melnevex.ookbeecomics.android.custom.FooterView;
import com.melnevex.ookbeecomics.android.custom.LoadingDialog;
import com.melnevex.ookbeecomics.android.custom.TabNavigator;
import com.melnevex.ookbeecomics.android.fragments.NavigationDrawerFragment;
import com.melnevex.ookbeecomics.android.interfaces.PageSelectable;
import com.melnevex.ookbeecomics.android.interfaces.Refreshable;
import com.melnevex.ookbeecomics.android.models.BookshelfUncheckedCountCore;
import com.melnevex.ookbeecomics.android.models.Bootstrap;
import com.melnevex.ookbeecomics.android.models.BootstrapCore;
import com.melnevex.ookbeecomics.android.models.OBCoreBalanceModel;
import com.melnevex.ookbeecomics.android.request.BookshelfUncheckedClearRequest;
import com.melnevex.ookbeecomics.android.request.BookshelfUncheckedCountUrlRequest;
import com.melnevex.ookbeecomics.android.request.OBAccountBalanceRequest;
import com.melnevex.ookbeecomics.android.services.AdsSpiceManager;
import com.melnevex.ookbeecomics.android.services.ComicAlarmBroadcastReceiver;
import com.melnevex.ookbeecomics.android.services.ComicSpiceManager;
import com.melnevex.ookbeecomics.android.utils.ActivityRedirector;
import com.melnevex.ookbeecomics.android.utils.AppUrls;
import com.melnevex.ookbeecomics.android.utils.ContentRequester;
import com.melnevex.ookbeecomics.android.utils.CountdownManager;
import com.melnevex.ookbeecomics.android.utils.OBTokenContext;
import com.melnevex.ookbeecomics.android.utils.ResponseValidator;
import com.melnevex.ookbeecomics.android.utils.ads.AdsManager;
import com.melnevex.ookbeecomics.android.utils.events.UpdateBus;
import com.melnevex.ookbeecomics.android.utils.events.UpdateMessage;
import com.melnevex.ookbeecomics.android.utils.gcm.RegistrationIntentService;

import io.fabric.sdk.android.Fabric;

public class MainActivityV2
        extends AppCompatActivity implements MainActivityCallback
{
    public static String isFromNotificationKey = "isFromNotification";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private final String tag = MainActivityV2.class.getSimpleName();
    private String profileDetailUrl;
    private TextView toolbarKeyTextView;
    private TextView toolbarTitleView;
    private ImageView toolbarTitleLogo;
    private FooterView footerView;
    private View searchView;

    private SpiceManager spiceManager;
    private AdsSpiceManager balanceSpiceManager;

    private NavigationDrawerFragment navigationDrawerFragment;
    private TabNavigator tabNavigator;
    private Toolbar toolbar;

    private String linkKey = "link";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);

        initPlaceholder();
        initCrashlytics();
        AppContainer.getInstance().register(this);

        ComicAlarmBroadcastReceiver comicAlarmBroadcastReceiver = new ComicAlarmBroadcastReceiver();
        comicAlarmBroadcastReceiver.scheduleAlarm(this);

        setupToolbar();
        setupNavigationDrawer();
        setupTabs();
        setupFooter();

        // Any signed-in user whose token has not been recorded as sent is signed out, so the
        // sign-in flow, which registers the token, is run again.
        sendTokenIfNeeded();
        setupToolbarKey();

        // Starts on the explore tab; the tab navigator and footer must exist first, because
        // navigateTo does nothing while tabNavigator is null.
        navigateTo(getString(R.string.nav_explore));

        // Signs out when the session is not valid, after the views are set up, because onSignedOut
        // updates the toolbar, drawer and tabs.
        checkAuthorization();

    }

    /**
     * Shows the key counter only when signed in with stored sign-in info. The countdown listener
     * keeps the text in step with title changes.
     */
    private void setupToolbarKey()
    {
        toolbarKeyTextView = (TextView) findViewById(R.id.text_view_tool_bar_key);
        final SigninInfo signinInfo = SigninManager.getInstance().getSigninInfo(this);
        boolean signedIn = SigninManager.getInstance().isSignedIn(this);
        if (signinInfo != null && signedIn)
        {
            toolbarKeyTextView.setVisibility(View.VISIBLE);
            toolbarKeyTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ActivityRedirector.getInstance().openKeyShop(MainActivityV2.this, false);
                }
            });

            CountdownManager.getInstance().setCountdownListener(new CountdownManager.CountdownListener()
            {
                @Override
                public void onCountdownStarted(int secondsLeft)
                {

                }

                @Override
                public void onTitleChanged(String title, String subtitle)
                {
                    toolbarKeyTextView.setText(title);
                }

                @Override
                public void onCountdownFinished()
                {

                }

                @Override
                public void onCountdownUpdated(int secondsLeft)
                {

                }

                @Override
                public void onVisibilityChanged(boolean show)
                {

                }

                @Override
                public void onReset()
                {

                }
            });

            String keyTitle;
            // Without a stored balance, the text is left as it was. When the countdown title is
            // empty it falls back to " X 0", and an exception hides the view.
            if (signinInfo.getObBalanceModel() != null)
            {
                try
                {
                    keyTitle = CountdownManager.getInstance().getKeyTitle();
                    if (TextUtils.isEmpty(keyTitle))
                    {
                        keyTitle = " X 0";
                    }
                    toolbarKeyTextView.setText(keyTitle);

                }
                catch (Exception e)
                {
                    toolbarKeyTextView.setVisibility(View.GONE);

                }
            }
        }
        else
        {
            toolbarKeyTextView.setVisibility(View.GONE);
        }
    }

    private void checkAuthorization()
    {
        boolean isSignedIn = SigninManager.getInstance().isSessionValid(this);
        if (isSignedIn == false)
        {
            onSignedOut();
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private void sendTokenIfNeeded()
    {
        boolean isSignedIn = SigninManager.getInstance().isSignedIn(MainActivityV2.this);
        if (isSignedIn)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivityV2.this);
            boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);
            if (sentToken == false)
            {
                onSignedOut();
            }
        }
    }

    private void setupNavigationDrawer()
    {
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R
                .id.navigation_drawer);
        navigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    private void setupToolbar()
    {

        toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        toolbarTitleView = ((TextView) findViewById(R.id.toolbar_main_title));
        toolbarTitleLogo = (ImageView) findViewById(R.id.toolbar_main_titlelogo);
        searchView = findViewById(R.id.image_view_toolbar_search);

        searchView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActivityRedirector.getInstance().openSearch(MainActivityV2.this,"");
            }
        });

        setSupportActionBar(toolbar);
        // Exceptions from the up-button setting are swallowed, but the two calls after it use the
        // action bar unguarded.
        try
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        catch (Exception e)
        {

        }
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setupFooter()
    {
        footerView = new FooterView(this, ((ViewGroup) findViewById(R.id.linear_footer_container)));
        footerView.init();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        final Intent intent = getIntent();
        if (intent != null)
        {
            final Bundle bundle = intent.getExtras();
            if (bundle != null)
            {
                String linkUrl = bundle.getString(linkKey);
                if (!TextUtils.isEmpty(linkUrl))
                {
                    ActivityRedirector.getInstance().openLink(this, linkUrl, "");
                }
                boolean isFromNotification = bundle.getBoolean(isFromNotificationKey, false);
                if (isFromNotification)
                {
                    // The tracked label is the link from the same bundle, which is null when the
                    // notification carried no link.
                    AnalyticsTracker.getInstance().trackEvent(this, "notification-action", linkUrl);
                }
            }
            // Clears the intent so the link and notification extras are acted on only once;
            // without it every later onResume would reopen the same link and track the event
            // again. onNewIntent stores each fresh intent so this handler sees it on the next
            // resume.
            setIntent(null);
        }


        Crashlytics.setString("current_activity", "MainActivity");
        refreshToken(this);

        // Posted to run after onResume finishes, so refreshing URLs does not hold up the resume.
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                AppUrls.refresh(MainActivityV2.this, 0);
            }
        });

    }

    private void initCrashlytics()
    {
        Fabric.with(this, new Crashlytics());
    }

    private void initPlaceholder()
    {
    }

    @Override
    public void onSignedIn(OBAuthorizeModel authorizeModel)
    {
        // The signed-in flag is set first because saveAuthorizeModel and refreshBalance both act
        // only when signed in.
        SigninManager.getInstance().setSignedIn(true, this);
        saveAuthorizeModel(authorizeModel);
        refreshBalance(true);
        registerGcmToken(authorizeModel);
        SigninManager.getInstance().notifySignedIn(this);

        // Resets the bootstrap and clears the shared cache so data from before the sign-in is not
        // served.
        BootstrapCore.reset();
        SharedSpiceManager.getInstance().getSpiceManager().removeAllDataFromCache();

        // Work on the UI is skipped when the activity is finishing, although the sign-in state
        // above is saved either way.
        if (!isFinishing())
        {
            setupToolbarKey();
            if (navigationDrawerFragment != null)
            {
                navigationDrawerFragment.closeDrawer();
                navigationDrawerFragment.reloadSections();
            }
            dispatchAuthRefresh();
            reloadUserProfile(this, null);
        }


    }

    @Override
    public void onSignedOut()
    {

        // Signs out of Facebook, resets cached bootstrap data, sets the badge to 0 and refreshes
        // every view that depends on sign-in state. This is also called from onCreate, before any
        // request has been made.
        LoginManager.getInstance().logOut();
        BootstrapCore.reset();
        SharedSpiceManager.getInstance().getSpiceManager().removeAllDataFromCache();
        SigninManager.getInstance().setSignedIn(false, getApplicationContext());
        updateBookshelfBadge(0);
        setupToolbarKey();
        if (navigationDrawerFragment != null)
        {
            navigationDrawerFragment.closeDrawer();
            navigationDrawerFragment.reloadSections();
        }
        dispatchAuthRefresh();

    }

    @Override
    public void navigateTo(final String title)
    {
        if (tabNavigator != null)
        {
            if (!TextUtils.isEmpty(title))
            {
                if (title.equals(getString(R.string.nav_sign_in)))
                {
                    ActivityRedirector.getInstance().openSignIn(this);
                }
                else if (title.equals(getString(R.string.nav_profile)))
                {
                    closeNavigationDrawer();
                    final boolean success = openUserProfileIfSignedIn(this);
                    if (!success)
                    {
                        final LoadingDialog dialog = new LoadingDialog(this);
                        dialog.show();
                        // The dialog is dismissed only from the callback, which reloadUserProfile
                        // runs on success alone; if the profile fails to load, the dialog stays
                        // up.
                        reloadUserProfile(this, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (dialog != null && dialog.isShowing() && !isFinishing())
                                {
                                    dialog.dismiss();
                                }
                                openUserProfileIfSignedIn(MainActivityV2.this);
                            }
                        });

                    }
                }
                else if (title.equals(getString(R.string.nav_setting)))
                {
                    closeNavigationDrawer();
                    ActivityRedirector.getInstance().openSettings(this);
                }
                else if (title.equals(getString(R.string.nav_coupon)))
                {
                    ActivityRedirector.getInstance().openCoupon(this);
                }
                else if (title.equals(getString(R.string.nav_test)))
                {
                    ActivityRedirector.getInstance().openEvent(this, "test-event");
                }
                else
                {
                    closeNavigationDrawer();


                    // The 250 ms delay lets the drawer close before the tab content is switched.
                    // Tabs only change when the footer exists, but the tab is shown regardless.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {

                            if (footerView != null)
                            {
                                String currentTag = title;

                                // Secondary sections are grouped under the "more" footer item
                                if (title.equals(getString(R.string.nav_comics))
                                        || title.equals(getString(R.string.nav_illustrations))
                                        || title.equals(getString(R.string.nav_authors))
                                        || title.equals(getString(R.string.nav_blog)))
                                {
                                    currentTag = getString(R.string.nav_more);
                                }

                                footerView.selectTab(currentTag);
                                navigationDrawerFragment.selectByTag(title);
                            }

                            tabNavigator.showTab(title);

                        }
                    }, 250);

                }
            }
        }
    }

    @Override
    public void navigateTo(final String tabTag, final int position)
    {
        navigateTo(tabTag);
        if (position > 0)
        {
            try
            {
                // Waits 400 ms, which is longer than the 250 ms tab switch that navigateTo
                // schedules, so the tab fragment is already shown when a page is selected.
                // Position 0 is left as is.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The cast assumes every fragment found under this tag implements
                        // PageSelectable; a fragment that does not throws ClassCastException
                        // inside the posted runnable, where the surrounding try does not catch it.
                        final PageSelectable fragment = (PageSelectable) getSupportFragmentManager().findFragmentByTag(tabTag);
                        if (fragment != null)
                        {
                            fragment.selectPage(position,"");
                        }
                    }
                }, 400);
            }
            catch (Exception ignored)
            {
            }
        }
    }

    private boolean openUserProfileIfSignedIn(Context context)
    {
        final SigninInfo signinInfo = SigninManager.getInstance().getSigninInfo(context);
        boolean signedIn = SigninManager.getInstance().isSignedIn(context);
        boolean success = false;
        if (signedIn && signinInfo != null)
        {
            final UserProfileInfo userProfileInfo = signinInfo.getUserProfileInfo();
            // A key of 0 is treated as no profile, and the caller then reloads it.
            if (userProfileInfo != null && userProfileInfo.getKey() != 0)
            {
                String authorKey = userProfileInfo.getKey() + "";
                String authorName = userProfileInfo.getTitle();
                ActivityRedirector.getInstance().openUserProfile(context, authorKey, authorName);
                success = true;
            }
        }
        return success;
    }


    @Override
    public void setToolbarTitle(String title)
    {
        if (toolbarTitleView != null && toolbarTitleLogo != null)
        {
            if (TextUtils.isEmpty(title))
            {
                toolbarTitleView.setText("");
                toolbarTitleView.setVisibility(View.GONE);
                toolbarTitleLogo.setVisibility(View.VISIBLE);
            }
            else
            {
                toolbarTitleView.setText(title);
                toolbarTitleView.setVisibility(View.VISIBLE);
                toolbarTitleLogo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setToolbarColor(final int color)
    {

        final View toolbr = findViewById(R.id.frame_toolbar_main);
        if (toolbr != null)
        {
            toolbr.setBackgroundColor(color);
        }
    }

    @Override
    public void openContent(Context context, String url, String title, String thumbnail)
    {
        ActivityRedirector.getInstance().openContent(context, url, title, thumbnail);
    }

    @Override
    public void openNavigationDrawer()
    {
        if (navigationDrawerFragment != null)
        {
            if (navigationDrawerFragment.isDrawerOpen() == false)
            {
                navigationDrawerFragment.openDrawer();
            }
        }
    }

    @Override
    public void closeNavigationDrawer()
    {
        if (navigationDrawerFragment != null)
        {
            if (navigationDrawerFragment.isDrawerOpen())
            {
                navigationDrawerFragment.closeDrawer();
            }
        }
    }

    @Override
    public void setSearchVisible(boolean visibility)
    {
        if (searchView != null)
        {
            if (visibility == true)
            {
                searchView.setVisibility(View.VISIBLE);
            }
            else
            {
                searchView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void reloadNavigationDrawer()
    {
        if (navigationDrawerFragment != null)
        {
            navigationDrawerFragment.reloadSections();
        }
    }

    @Override
    public void updateBookshelfBadge(int count)
    {


        boolean isSignedIn = SigninManager.getInstance().isSignedIn(MainActivityV2.this);
        // While signed out, only a count of 0 is shown, so a late network answer cannot put a
        // badge back after sign-out has cleared it.
        if (isSignedIn || count == 0)
        {
            if (footerView != null)
            {
                footerView.setBadgeCount(count);

            }
        }

    }

    @Override
    public void refreshBookshelfBadge()
    {
        if (SigninManager.getInstance().isSignedIn(this))
        {
            BootstrapCore.RequestForBootstrap(this, getSpiceManager(), new RequestListener()
            {

                @Override
                public void onRequestSuccess(Object o)
                {
                    BootstrapCore core = (BootstrapCore) o;
                    onBootstrapLoaded(core);
                }

                @Override
                public void onRequestFailure(SpiceException e)
                {

                }

                public void onBootstrapLoaded(BootstrapCore core)
                {
                    if (ResponseValidator.isValid(core))
                    {
                        try
                        {

                            // Checked again after the bootstrap answer, because the user may have
                            // signed out while the request was in flight.
                            boolean isSignedIn = SigninManager.getInstance().isSignedIn(MainActivityV2.this);
                            if (isSignedIn)
                            {


                                // A missing badge URL, or any failure while reading it, results in
                                // an empty string and no request.
                                String bookshelfUncheckedCountUrl = "";
                                try
                                {
                                    bookshelfUncheckedCountUrl = core.getData().getBadge().getBookshelfUncheckedCountUrl();

                                }
                                catch (Exception e)
                                {
                                    bookshelfUncheckedCountUrl = "";
                                }
                                if (TextUtils.isEmpty(bookshelfUncheckedCountUrl) == false)
                                {

                                    BookshelfUncheckedCountUrlRequest request = new BookshelfUncheckedCountUrlRequest(bookshelfUncheckedCountUrl, MainActivityV2.this);
                                    getSpiceManager().execute(request, new RequestListener()
                                    {
                                        @Override
                                        public void onRequestSuccess(Object o)
                                        {
                                            BookshelfUncheckedCountCore core = (BookshelfUncheckedCountCore) o;
                                            onCountLoaded(core);
                                        }

                                        @Override
                                        public void onRequestFailure(SpiceException e)
                                        {

                                        }

                                        public void onCountLoaded(BookshelfUncheckedCountCore core)
                                        {
                                            if (ResponseValidator.isValid(core, false))
                                            {
                                                int count = core.getData().getUnchecked();
                                                updateBookshelfBadge(count);
                                            }
                                        }
                                    });

                                }
                            }
                        }
                        catch (Exception ignored)
                        {

                        }
                    }

                }

            });
        }


    }

    @Override
    public void clearBookshelfUnchecked(String ckBbkshelfId)
    {
        // Clears the badge locally before the server request; a failed request does not restore
        // the count.
        updateBookshelfBadge(0);

        BookshelfUncheckedClearRequest request = new BookshelfUncheckedClearRequest(ckBbkshelfId, MainActivityV2.this);
        getSpiceManager().execute(request, new RequestListener()
        {

            @Override
            public void onRequestSuccess(Object o)
            {
                Void result = (Void) o;
                onCleared(result);
            }

            @Override
            public void onRequestFailure(SpiceException e)
            {
            }

            public void onCleared(Void voidResult)
            {

            }

        });
    }

    @Override
    public void reloadUserProfile(final Context context, final Runnable callback)
    {

        if (context != null)
        {
            final SigninInfo signinInfo = SigninManager.getInstance().getSigninInfo(this);
            boolean isSignedIn = SigninManager.getInstance().isSignedIn(this);
            if (signinInfo != null && isSignedIn)
            {
                // With no cached URL, the URL is fetched first and the profile is loaded once it
                // arrives.
                if (TextUtils.isEmpty(profileDetailUrl))
                {
                    // Fills profileDetailUrl and then loads the profile; failures and invalid
                    // responses leave it empty, so the next call asks again.
                    BootstrapCore.RequestForBootstrap(this, getSpiceManager(), new RequestListener()
                    {

                        @Override
                        public void onRequestSuccess(Object o)
                        {
                            BootstrapCore core = (BootstrapCore) o;
                            onBootstrapLoaded(core);
                        }

                        @Override
                        public void onRequestFailure(SpiceException e)
                        {
                        }

                        public void onBootstrapLoaded(BootstrapCore core)
                        {
                            if (ResponseValidator.isValid(core))
                            {
                                try
                                {
                                    Bootstrap bootstrapModel = core.getData();
                                    profileDetailUrl = bootstrapModel.getSetting().getProfileDetailUrl();
                                    if (TextUtils.isEmpty(profileDetailUrl) == false)
                                    {
                                        MainActivityV2.this.reloadUserProfile(context, callback);
                                    }
                                }
                                catch (Exception ignored)
                                {
                                }
                            }
                        }
                    });
                }

                if (TextUtils.isEmpty(profileDetailUrl) == false)
                {
                    GetUserProfileRequest getUserProfileRequest = new GetUserProfileRequest(profileDetailUrl, MainActivityV2.this);
                    getSpiceManager().execute(getUserProfileRequest, new RequestListener()
                    {

                        @Override
                        public void onRequestSuccess(Object o)
                        {
                            UserProfileCore core = (UserProfileCore) o;
                            onUserProfileLoaded(core);
                        }

                        @Override
                        public void onRequestFailure(SpiceException e)
                        {
                        }

                        public void onUserProfileLoaded(UserProfileCore core)
                        {
                            if (ResponseValidator.isValid(core))
                            {
                                if (core.isSuccess())
                                {
                                    if (signinInfo != null)
                                    {
                                        signinInfo.setUserProfileInfo(core.getData());
                                        SigninManager.getInstance().saveSigninInfo(signinInfo, context);
                                        // The callback runs only after a successful, valid profile
                                        // response and while the activity is not finishing; on any
                                        // failure it never runs, so a caller's dialog stays open.
                                        if (callback != null && !isFinishing())
                                        {
                                            callback.run();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }


            }
        }
    }

    @Override
    public void requestContent(String currentTag, String authKey, RequestCallback listener)
    {
        ContentRequester requester = new ContentRequester(this, getSpiceManager());
        requester.setCallback(listener);
        requester.request(currentTag, authKey);
    }

    @Override
    public void requestContent(String currentTag, RequestCallback listener)
    {
        ContentRequester requester = new ContentRequester(this, getSpiceManager());
        requester.setCallback(listener);
        requester.request(currentTag);
    }

    private void saveAuthorizeModel(final OBAuthorizeModel authorizeModel)
    {
        if (authorizeModel != null)
        {
            Log.d(tag, "Melnevex ID : " + authorizeModel.getMelnevexNumericId());
            SigninInfo signinInfo = SigninManager.getInstance().getSigninInfo(this);
            boolean isSignedIn = SigninManager.getInstance().isSignedIn(this);
            if (signinInfo != null && isSignedIn)
            {
                signinInfo.setObAuthorizeModel(authorizeModel);
                SigninManager.getInstance().saveSigninInfo(signinInfo, this);
            }
        }
    }

    private void registerGcmToken(final OBAuthorizeModel authorizeModel)
    {
        if (checkPlayServices())
        {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            // Passes the refresh token under the key "OB_TOKEN_KEY"; authorizeModel must not be
            // null here.
            intent.putExtra("OB_TOKEN_KEY", authorizeModel.getRefreshToken());
            intent.putExtra("OB_NUMERIC_ID_KEY", authorizeModel.getMelnevexNumericId());
            startService(intent);
        }
    }

    /**
     * check if google play services is installed on the device.
     *
     * @return true if available.
     */
    private boolean checkPlayServices()
    {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // For an error the user can resolve, shows the Play Services dialog under request code
        // 9000. Either way, no registration happens while the services are unavailable.
        if (result != ConnectionResult.SUCCESS)
        {
            if (googleAPI.isUserResolvableError(result))
            {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void resetBarsPosition()
    {
        final View toolbarLayout = findViewById(R.id.frame_toolbar_main);
        final View footerLayout = findViewById(R.id.linear_root_footer_container);
        if (toolbarLayout != null)
        {
            toolbarLayout.setTranslationY(0);
        }
        if (footerLayout != null)
        {
            footerLayout.setTranslationY(0);
        }
    }

    @Override
    public void redirect(Context context)
    {
        ActivityRedirector.getInstance().redirect(context);
    }

    @Override
    public void openTab(Context context, String title, String key)
    {

        Intent intent = new Intent(context, MainActivityV2.class);
        if (title.equals(getString(R.string.nav_comics)))
        {
            Bundle b = new Bundle();
            b.putString(linkKey, "comics://comics" + key);
            intent.putExtras(b);
        }

        startActivity(intent);
    }

    @Override
    public void refreshToken(Context context)
    {
        OBTokenContext.getInstance().refreshToken(context, getSpiceManager());
    }


    @Override
    public void refreshBalance(final boolean animated)
    {
        final SigninInfo signinInfo = SigninManager.getInstance().getSigninInfo(this);
        boolean isSignedIn = SigninManager.getInstance().isSignedIn(this);
        if (isSignedIn && signinInfo != null)
        {
            final OBBalanceModel obBalanceModel = signinInfo.getObBalanceModel();
            // An animated refresh first shows the stored balance, then the fresh one when it
            // arrives. A non-animated refresh only saves it.
            if (animated && obBalanceModel != null)
            {
                updateCoinBalance(obBalanceModel);
            }

            OBAuthorizeModel authorizeModel = signinInfo.getObAuthorizeModel();
            if (authorizeModel != null)
            {
                String melnevexNumericId = authorizeModel.getMelnevexNumericId();
                String accessToken = authorizeModel.getAccessToken();

                OBAccountBalanceRequest obAccountBalanceRequest = new OBAccountBalanceRequest(melnevexNumericId, accessToken);
                getBalanceSpiceManager().execute(obAccountBalanceRequest, new RequestListener()
                {

                    @Override
                    public void onRequestSuccess(Object o)
                    {
                        OBCoreBalanceModel balanceCore = (OBCoreBalanceModel) o;
                        onBalanceLoaded(balanceCore);
                    }

                    @Override
                    public void onRequestFailure(SpiceException e)
                    {

                    }

                    public void onBalanceLoaded(OBCoreBalanceModel balanceCore)
                    {
                        final OBBalanceModel obBalanceModelCore = balanceCore.getData();
                        if (obBalanceModelCore != null)
                        {
                            // setupEndTime is called before the model is saved and shown;
                            // getKeyInfo is assumed to be non-null here.
                            obBalanceModelCore.getKeyInfo().setupEndTime();
                            signinInfo.setObBalanceModel(obBalanceModelCore);
                            signinInfo.save(MainActivityV2.this);

                            if (animated)
                            {
                                updateCoinBalance(obBalanceModelCore);
                            }
                        }
                    }
                });
            }
        }
    }

    private void updateCoinBalance(final OBBalanceModel obBalanceModel)
    {
        if (obBalanceModel != null)
        {
            // The provider holds on to this model instance; later balance changes take effect only
            // when another call replaces it.
            CountdownManager.getInstance().setKeyInfoProvider(new CountdownManager.KeyInfoProvider()
            {

                @Override
                public OBKeyInfoModel getKeyInfo()
                {
                    return obBalanceModel.getKeyInfo();
                }

                @Override
                public int getTotalCoin()
                {
                    return obBalanceModel.getTotalCoin();
                }
            });
        }
    }


    private void setupTabs()
    {
        tabNavigator = new TabNavigator(MainActivityV2.this, R.id.container);
        tabNavigator.addTab(getResources().getString(R.string.nav_explore));
        tabNavigator.addTab(getResources().getString(R.string.nav_comics));
        tabNavigator.addTab(getResources().getString(R.string.nav_illustrations));
        tabNavigator.addTab(getResources().getString(R.string.nav_authors));
        tabNavigator.addTab(getResources().getString(R.string.nav_blog));
        tabNavigator.addTab(getResources().getString(R.string.nav_bookshelf));
    }

    @Override
    public void onBackPressed()
    {

        // Back closes an open drawer first, then leaves from the explore tab, and from any other
        // tab returns to explore.
        if (navigationDrawerFragment != null && navigationDrawerFragment.isDrawerOpen())
        {
            closeNavigationDrawer();
        }
        else if (tabNavigator.getCurrentTag().equals(getString(R.string.nav_explore)))
        {
            finish();
        }
        else
        {
            navigateTo(getString(R.string.nav_explore));
        }
    }

    private void dispatchAuthRefresh()
    {
        UpdateBus.getInstance().post(new UpdateMessage(UpdateMessage.TYPE_SIGNIN_CHANGED,null));

        // Only these tags are refreshed; each fragment found under one must implement Refreshable,
        // or the cast throws.
        if (getTabTags() != null)
        {
            refreshTabFragments();
        }
    }

    private void refreshTabFragments()
    {
        for (String tag : getTabTags())
        {
            final Refreshable fragment = (Refreshable) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null)
            {
                fragment.refresh();
            }
        }
    }

    @Override
    protected void onStop()
    {
        // Stops both request managers in onStop. The getters below start them again on the next
        // use, so a request made after onStop starts them once more.
        if (spiceManager != null && spiceManager.isStarted())
        {
            spiceManager.shouldStop();
        }

        if (balanceSpiceManager != null && balanceSpiceManager.isStarted())
        {
            balanceSpiceManager.shouldStop();
        }


        super.onStop();
    }

    /**
     * Creates the manager lazily and makes sure it is started, so every caller gets a running
     * manager even after onStop.
     */
    private SpiceManager getSpiceManager()
    {
        if (spiceManager == null)
        {
            spiceManager = new ComicSpiceManager(JacksonSpringAndroidSpiceService.class);
        }

        if (!spiceManager.isStarted())
        {
            spiceManager.start(MainActivityV2.this);
        }

        return spiceManager;
    }

    private SpiceManager getBalanceSpiceManager()
    {
        if (balanceSpiceManager == null)
        {
            balanceSpiceManager = new AdsSpiceManager(JacksonSpringAndroidSpiceService.class, MainActivityV2.this);
        }

        if (!balanceSpiceManager.isStarted())
        {
            balanceSpiceManager.start(MainActivityV2.this);
        }

        return balanceSpiceManager;
    }


    /**
     * The tabs refreshed on a sign-in change: explore, bookshelf and blog, but not comics,
     * illustrations or authors.
     */
    public String[] getTabTags()
    {
        return new String[]{
                getString(R.string.nav_explore),
                getString(R.string.nav_bookshelf),
                getString(R.string.nav_blog)
        };
    }

    /**
     * Has an empty body and no caller in this class.
     */
    private void noopInit()
    {

    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        AdsManager.getInstance().release();


    }
}
