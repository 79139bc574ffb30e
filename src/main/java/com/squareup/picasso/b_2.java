package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** A {@link BitmapHunter} which loads images from the application's assets. */
public class b_2 extends BitmapHunter {

    // Length of the asset URI prefix stripped from the request URI
    public static final int ASSET_PREFIX_LENGTH = 22;

    public final AssetManager assetManager;

    public b_2(Context context, Picasso picasso, jm.d_2 downloader, jm.a_2 cache,
               jm.i_2 stats, Action action) {
        super(picasso, downloader, cache, stats, action);
        assetManager = context.getAssets();
    }

    @Override
    public Bitmap decode(Request request) throws IOException {
        // Drops the fixed-length asset prefix; a URI shorter than 22 characters makes substring
        // throw.
        String filePath = request.uri.toString().substring(ASSET_PREFIX_LENGTH);
        return decodeAsset(filePath);
    }

    @Override
    public Picasso.LoadedFrom getLoadedFrom() {
        return Picasso.LoadedFrom.DISK;
    }

    /**
     * When sampling is needed, a first decode fills options for calculateInSampleSize. That read
     * consumes the stream, so the asset is opened again for the real decode.
     */
    public Bitmap decodeAsset(String filePath) throws IOException {
        BitmapFactory.Options options = createBitmapOptions(data);
        if (requiresInSampleSize(options)) {
            InputStream is = null;
            try {
                is = assetManager.open(filePath);
                BitmapFactory.decodeStream(is, null, options);
            } finally {
                jm.l_2.d(is);
            }
            calculateInSampleSize(data.targetWidth, data.targetHeight, options);
        }

        // Opened outside the try: if open throws, there is no stream to release.
        InputStream is = assetManager.open(filePath);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            jm.l_2.d(is);
        }
    }
}
