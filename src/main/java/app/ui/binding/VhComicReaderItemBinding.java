package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for vh_comic_reader_item.xml
 */
public final class VhComicReaderItemBinding {
    /**
     * Root of the reader item; the same object as layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChapter;
    /**
     * Always the same instance as rootView, set in bind.
     */
    @NonNull
    public final ConstraintLayout layout;

    public VhComicReaderItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView ivChapter,
                                    @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.ivChapter = ivChapter;
        this.layout = layout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhComicReaderItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ivChapter;
        ImageView ivChapter = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivChapter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // layout is the root itself
        return new VhComicReaderItemBinding((ConstraintLayout) rootView, ivChapter, (ConstraintLayout) rootView);
    }

    @NonNull
    public static VhComicReaderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated detached; attaching is done on the next line.
        View root = inflater.inflate(R.layout.vh_comic_reader_item, parent, false);
        // attachToParent with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
