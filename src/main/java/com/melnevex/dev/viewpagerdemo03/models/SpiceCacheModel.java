package com.melnevex.dev.viewpagerdemo03.models;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * Holds a manager, request and listener so the request can be run later with one call.
 */
public class SpiceCacheModel<T> {
	
	SpiceManager mSpiceManager;
    SpiceRequest mSpiceRequest;
	RequestListener mRequestListener;
	
	public SpiceCacheModel(SpiceManager spiceManager, SpiceRequest<T> spiceRequest, RequestListener<T> requestListener) {
		mSpiceManager = spiceManager;
		mSpiceRequest = spiceRequest;
		mRequestListener = requestListener;

	}

	/**
	 * Does nothing when the manager is null or not started, so the request is silently dropped
	 * rather than queued.
	 */
	public void execute() {
		if (mSpiceManager != null && mSpiceManager.isStarted()) {
			mSpiceManager.execute(mSpiceRequest, mRequestListener);
		}
	}

	public SpiceManager getSpiceManager() {
		return mSpiceManager;
	}
	
	
}
