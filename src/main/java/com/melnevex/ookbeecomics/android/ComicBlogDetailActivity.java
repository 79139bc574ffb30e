/*
 * Builds the page from the intent alone. If no post is found under the key, it shows the
 * empty-content view and stops. Otherwise it fills the title, formats the creation date with the
 * pattern "dd/MM/yyyy" and loads the post's detail URL into the web view.
 */
package com.melnevex.ookbeecomics.android;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnevex.ookbeecomics.android.models.BlogsInfoModel;
import com.melnevex.ookbeecomics.android.utils.TimeUtil;

/**
 * The older version's blog page, opened from a profile's blog list with the post under
 * "BLOG_DETAIL_KEY": its title and date, and its web page.
 */
public class ComicBlogDetailActivity extends AppCompatActivity {

    public static final String BLOG_DETAIL_KEY = "BLOG_DETAIL_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);
        // The back button is wired before the null check, so it still closes the page when the
        // post is missing.
        findViewById(R.id.backButton).setOnClickListener(v -> finish());

        // getParcelableExtra returns null when the extra is absent, and the check below turns that
        // into the empty view.
        BlogsInfoModel blog = getIntent().getParcelableExtra(BLOG_DETAIL_KEY);
        if (blog == null) {
            findViewById(R.id.layoutEmptyContent).setVisibility(View.VISIBLE);
            // Returning here keeps the following lines, which use blog, from running on null.
            return;
        }
        ((TextView) findViewById(R.id.titleText)).setText(blog.getTitle());
        ((TextView) findViewById(R.id.blogDateText)).setText(TimeUtil.getInstance().formatDate("dd/MM/yyyy", blog.getCreatedDate()));
        ((WebView) findViewById(R.id.blogWebView)).loadUrl(blog.getDetailPageUrl());
    }
}
