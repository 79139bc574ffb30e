package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Represents a request being loaded by Picasso. */
public abstract class Action<T> {
    /**
     * Remembers its Action, so when the target is collected and this reference is enqueued on
     * picasso.referenceQueue, the owning request can be found.
     */
    public static class RequestWeakReference<M> extends WeakReference<M> {
        public final Action action;

        public RequestWeakReference(Action action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.action = action;
        }
    }

    public final Picasso picasso;
    public final Request request;
    public final WeakReference<T> target;
    public final boolean d;
    public final boolean e;
    public final int errorResId;
    public final Drawable errorDrawable;
    public final String key;

    public boolean willReplay;
    public boolean cancelled;

    public Action(Picasso picasso, T target, Request request, boolean d, boolean e,
                  int errorResId, Drawable errorDrawable, String key) {
        this.picasso = picasso;
        this.request = request;
        // Target is held weakly; getTarget returns null once it is garbage collected, so a pending
        // request doesn't keep it alive.
        this.target = new RequestWeakReference<T>(this, target, picasso.referenceQueue);
        this.d = d;
        this.e = e;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
    }

    /**
     * Only marks the action; nothing here stops work already running.
     */
    public void cancel() {
        cancelled = true;
    }

    public abstract void complete(Bitmap result, Picasso.LoadedFrom from);

    public abstract void error();

    public String getKey() {
        return key;
    }

    public Request getRequest() {
        return request;
    }

    public Picasso getPicasso() {
        return picasso;
    }

    public T getTarget() {
        return target.get();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean willReplay() {
        return willReplay;
    }
}
