package com.melnevex.ookbeecomics.android.models;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.melnevex.dev.viewpagerdemo03.models.ComicBaseCore;
import com.melnevex.ookbeecomics.android.request.BootstrapRequest;

/**
 * Caches one bootstrap response for the whole process.
 */
public class BootstrapCore extends ComicBaseCore<Bootstrap> {

    private static BootstrapCore sBootStrapCore;

    /**
     * A cached result is delivered synchronously on the caller's thread. Otherwise it is fetched
     * through the SpiceManager. Concurrent calls before the first success each start their own
     * request.
     */
    public static void RequestForBootstrap(Context context, SpiceManager spiceManager, final RequestListener<BootstrapCore> listener) {
        // After one success, later calls never hit the network until reset() runs.
        if(sBootStrapCore != null) {
            listener.onRequestSuccess(sBootStrapCore);
            return;
        }

        spiceManager.execute(new BootstrapRequest(context), new RequestListener<BootstrapCore>() {
            @Override
            public void onRequestFailure(SpiceException e) {
                listener.onRequestFailure(e);
            }

            @Override
            public void onRequestSuccess(BootstrapCore data) {
                // Cache before notifying, so a listener that calls back in gets the cached copy.
                sBootStrapCore = data;
                listener.onRequestSuccess(data);
            }
        });
    }

    /**
     * Clears the cache so the next request fetches again.
     */
    public static void reset() {
        sBootStrapCore = null;
    }

}
