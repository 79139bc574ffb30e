package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for code_reward_dialog.xml
 */
public final class CodeRewardDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    public CodeRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvClose, @NonNull TextView tvCode, @NonNull TextView tvCopy, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvClose = tvClose;
        this.tvCode = tvCode;
        this.tvCopy = tvCopy;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static CodeRewardDialogBinding bind(@NonNull View rootView) {
        // Reused for every lookup so the error message names the ID that failed.
        int id;
        id = R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the int ID into a readable name for the message.
        if (ivImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvClose;
        TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvCode;
        TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCode == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvCopy;
        TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCopy == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvMessage;
        TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new CodeRewardDialogBinding((ConstraintLayout) rootView, ivImage, tvClose, tvCode, tvCopy, tvMessage, tvTitle);
    }

    @NonNull
    public static CodeRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CodeRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind works on the layout root rather than on the parent.
        View view = inflater.inflate(R.layout.code_reward_dialog, parent, false);
        // attachToParent requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
