/*
 * Looks up the children of the offline_chapters_adapter_layout row once and keeps them in final
 * fields, so a list row can reach them directly. inflate creates the row under an optional parent
 * and always ends in bind. bind checks each required ID in turn and either returns a filled
 * binding or throws a NullPointerException naming the first absent ID. Nothing is cached between
 * calls, so each bind call performs a fresh set of lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one offline chapter row, looked up once so callers need no repeated id
 * searches.
 */
public final class OfflineChaptersItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundedImageView chapterImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final TextView expireText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Kept as a plain View because bind looks up vRead without a cast, so any view type at that ID
     * is accepted.
     */
    @NonNull
    public final View readView;

    /**
     * The constructor is public and performs no checks. A caller that bypasses bind must supply
     * every view itself, since the NonNull marks are not enforced at run time.
     */
    public OfflineChaptersItemBinding(@NonNull ConstraintLayout root,
            @NonNull RoundedImageView chapterImage, @NonNull ImageView deleteImage,
            @NonNull TextView expireText, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull View readView) {
        this.root = root;
        this.chapterImage = chapterImage;
        this.deleteImage = deleteImage;
        this.expireText = expireText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.readView = readView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, which for inflate is the freshly
        // inflated row.
        return root;
    }

    @NonNull
    public static OfflineChaptersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; attaching
        // is done by hand below so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.offline_chapters_adapter_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite the Nullable mark, or
            // this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineChaptersItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Ids are checked in a fixed order and the first missing one wins, so the message names
        // only that id even if several are absent.
        missingId: {
            id = R.id.ivChapter;
            // Each cast follows its lookup, so an ID that exists but names a view of another type
            // throws ClassCastException instead of reaching the missing-view message.
            RoundedImageView chapterImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (chapterImage == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.tvExpire;
            TextView expireText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expireText == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vRead;
            View readView = ViewBindings.findChildViewById(rootView, id);
            if (readView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must stay that
            // type or this throws ClassCastException.
            return new OfflineChaptersItemBinding((ConstraintLayout) rootView, chapterImage,
                    deleteImage, expireText, subtitleText, titleText, readView);
        }
        // getResourceName turns the numeric id into its full resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // handle a missing view and see it as a runtime failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
