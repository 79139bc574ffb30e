package com.melnevex.dev.viewpagerdemo03.network;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.squareup.okhttp.OkHttpClient;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Routes Glide image loading through OkHttp with longer timeouts.
 */
public class MyGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        Log.d("MyGlideModule", "registerComponents");
        OkHttpClient okHttpClient = new OkHttpClient();
        // Both calls get 60 seconds, applied to the client before it is handed to the loader
        // factory.
        okHttpClient.a(60L, TimeUnit.SECONDS);
        okHttpClient.b(60L, TimeUnit.SECONDS);
        // Every GlideUrl load now streams through this client instead of Glide's default fetcher.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
