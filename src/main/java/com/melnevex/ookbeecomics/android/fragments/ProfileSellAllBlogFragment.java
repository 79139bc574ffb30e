package com.melnevex.ookbeecomics.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnevex.ookbeecomics.android.ComicBlogDetailActivity;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.adapters.BaseSectionAdapter;
import com.melnevex.ookbeecomics.android.adapters.BlogsAdapter;
import com.melnevex.ookbeecomics.android.listeners.BlogCountListener;
import com.melnevex.ookbeecomics.android.models.BlogsInfoModel;
import com.melnevex.ookbeecomics.android.utils.AppLog;
import com.melnevex.ookbeecomics.android.utils.AppUrls;

import java.io.Serializable;

/**
 * Paged list of a profile's blogs, 20 per page, with a title that shows the blog count.
 */
public class ProfileSellAllBlogFragment extends BaseListFragment implements Serializable {
    private static final String TAG = AppLog.getTag(ProfileSellAllBlogFragment.class);
    private static final String URL_KEY = "SEEALL_BLOGS_URL_KEY";
    private static final String CALLBACK_KEY = "SEEALL_BLOGS_CALLBACK_KEY";
    /**
     * Not read here; updateTitleCount passes the literal 2 as the section id to the callback.
     */
    private final int mSectionBlog = 2;

    private BlogsAdapter mAdapter;
    private String mURL;
    private TextView mTitleTextView;
    private BlogCountListener mCallback;

    public static ProfileSellAllBlogFragment newInstance(String profileURL) {
        Bundle args = new Bundle();
        args.putString(URL_KEY, profileURL);

        ProfileSellAllBlogFragment fragment = new ProfileSellAllBlogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mURL = bundle.getString(URL_KEY);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_seeall_blog;
    }

    /**
     * Reuses one adapter across calls, so a recreated view keeps the existing adapter and its
     * items.
     */
    @Override
    protected BaseSectionAdapter createAdapter() {
        if (mAdapter == null) {
            mAdapter = new BlogsAdapter(getActivity());
        }
        return mAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTextView = (TextView) view.findViewById(R.id.profile_seeall_blog_title_textView);
        updateTitleCount();
    }

    @Override
    public String buildInitialUrl() {
        // An empty URL yields "" and stops loading. buildUrlForPage has no such guard.
        if (TextUtils.isEmpty(mURL)) return "";

        Uri uri;
        try {
            uri = Uri.parse(mURL);
        } catch (Exception ex) {
            return "";
        }

        String nextUrl = AppUrls.appendQueryParam(uri, "number-per-page", "20").buildUpon().build().toString();

        return nextUrl;
    }

    @Override
    public String buildUrlForPage(int page) {
        Uri uri = Uri.parse(mURL);
        uri = AppUrls.appendQueryParam(uri, "number-per-page", "20");
        uri = AppUrls.appendQueryParam(uri, "page", "" + page);

        String nextUrl = uri.buildUpon().build().toString();
        return nextUrl;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        updateTitleCount();
    }

    /**
     * mBlogsCount comes from the base class. A null, non-numeric or missing value, or a title view
     * not yet bound, is silently ignored. A count of 0 or less shows the bare title and does not
     * notify the callback.
     */
    private void updateTitleCount() {
        try {
            int count = Integer.parseInt(mBlogsCount);
            if (count <= 0) {
                mTitleTextView.setText(getString(R.string.blogs_upper));
            } else {
                mTitleTextView.setText(getString(R.string.blogs_upper) + " " + AppUrls.formatNumber(count));
                if (mCallback != null) {
                    mCallback.onBlogCountChanged(2, AppUrls.formatNumber(count));
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onBlogClicked(BlogsInfoModel blog) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BLOG_DETAIL_KEY", blog);
        Intent intent = new Intent(getActivity(), ComicBlogDetailActivity.class);
        intent.putExtras(bundle);
        // Starts the activity through the host activity, so the result with request code 88 goes
        // to the activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 88);
    }

    public void setCallback(BlogCountListener mCallback) {
        this.mCallback = mCallback;
    }
}
