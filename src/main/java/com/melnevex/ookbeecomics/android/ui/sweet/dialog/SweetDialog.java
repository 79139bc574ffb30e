package com.melnevex.ookbeecomics.android.ui.sweet.dialog;

import android.app.Activity;

import com.melnevex.ookbeecomics.android.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetDialog {
    public Activity activity;
    public SweetAlertDialog sweetDialog;
    public SweetDialog.OnCompleted listener;
    /**
     * Runs the stored listener, then closes the dialog; listener must be set first or this throws.
     */
    public SweetAlertDialog.OnSweetClickListener callback = sweetDialog -> {
        listener.onCompleted();
        sweetDialog.dismissWithAnimation();
    };

    public SweetDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before any other method here, since they all use the dialog it creates.
     */
    public void load() {
        int PDColor = R.color.colorPrimary;
        sweetDialog = new SweetAlertDialog(this.activity, 5);
        sweetDialog.setTitleText(activity.getString(R.string.load));
        sweetDialog.getProgressHelper().setBarColor(PDColor);
        sweetDialog.setCancelable(false);
        sweetDialog.show();
    }

    public void success(String msg) {
        sweetDialog.setTitleText(msg);
        sweetDialog.setConfirmText("OK");
        sweetDialog.changeAlertType(2);
    }

    public void successListener(String msg, SweetDialog.OnCompleted listener) {
        this.listener = listener;
        // Stores the listener even when it returns early without showing anything.
        if (sweetDialog == null || msg == null) return;
        sweetDialog.setTitleText(msg);
        sweetDialog.setConfirmText("OK");
        sweetDialog.setConfirmClickListener(callback);
        sweetDialog.changeAlertType(2);
    }

    public void warning(String msg) {
        // Throws if load has not been called, as warningListener does.
        sweetDialog.setTitleText(msg);
        sweetDialog.setConfirmText("OK");
        sweetDialog.changeAlertType(3);
    }

    public void warningListener(String msg, SweetDialog.OnCompleted listener) {
        this.listener = listener;
        sweetDialog.setTitleText(msg);
        sweetDialog.setConfirmText("OK");
        sweetDialog.setConfirmClickListener(callback);
        sweetDialog.changeAlertType(3);
    }

    public interface OnCompleted {
        void onCompleted();
    }

}
