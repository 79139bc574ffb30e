package com.melnevex.ookbeecomics.android.ui.sweet.dialog;

import android.app.Activity;

import com.melnevex.ookbeecomics.android.R;

import i.a.a.l_2;

public class SweetDialog {
    public Activity activity;
    public l_2 sweetDialog;
    public SweetDialog.OnCompleted listener;
    /**
     * Runs the stored listener, then closes the dialog; listener must be set first or this throws.
     */
    public l_2.c callback = sweetDialog -> {
        listener.onCompleted();
        sweetDialog.h();
    };

    public SweetDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before any other method here, since they all use the dialog it creates.
     */
    public void load() {
        int PDColor = R.color.colorPrimary;
        sweetDialog = new l_2(this.activity, 5);
        sweetDialog.t(activity.getString(R.string.load));
        sweetDialog.j().a(PDColor);
        sweetDialog.setCancelable(false);
        sweetDialog.show();
    }

    public void success(String msg) {
        sweetDialog.t(msg);
        sweetDialog.o("OK");
        sweetDialog.f(2);
    }

    public void successListener(String msg, SweetDialog.OnCompleted listener) {
        this.listener = listener;
        // Stores the listener even when it returns early without showing anything.
        if (sweetDialog == null || msg == null) return;
        sweetDialog.t(msg);
        sweetDialog.o("OK");
        sweetDialog.n(callback);
        sweetDialog.f(2);
    }

    public void warning(String msg) {
        // Throws if load has not been called, as warningListener does.
        sweetDialog.t(msg);
        sweetDialog.o("OK");
        sweetDialog.f(3);
    }

    public void warningListener(String msg, SweetDialog.OnCompleted listener) {
        this.listener = listener;
        sweetDialog.t(msg);
        sweetDialog.o("OK");
        sweetDialog.n(callback);
        sweetDialog.f(3);
    }

    public interface OnCompleted {
        void onCompleted();
    }

}
