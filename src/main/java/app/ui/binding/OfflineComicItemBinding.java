package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * View binding for the {@code offline_comics_adapter_layout} layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate or {@link #bind(View)}
 * to wrap an existing view.
 */
public final class OfflineComicItemBinding {
    /**
     * The row root must be a ConstraintLayout because bind() casts to it.
     */
    public final ConstraintLayout rootView;

    /**
     * Typed as RoundedImageView; the view under ID ivComic must be that class, as the found view
     * is assigned to this type.
     */
    public final RoundedImageView comicImage;
    public final ImageView deleteImage;
    public final TextView authorText;
    public final TextView comicNameText;

    public OfflineComicItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RoundedImageView comicImage,
                                   @NonNull ImageView deleteImage,
                                   @NonNull TextView authorText,
                                   @NonNull TextView comicNameText) {
        this.rootView = rootView;
        this.comicImage = comicImage;
        this.deleteImage = deleteImage;
        this.authorText = authorText;
        this.comicNameText = comicNameText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. For list rows it is usually false,
     * leaving attaching to the list's container.
     */
    @NonNull
    public static OfflineComicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated unattached so parent supplies layout params and bind() wraps the row root.
        android.view.View v = inflater.inflate(R.layout.offline_comics_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    /**
     * Throws NullPointerException naming the first of ivComic, ivDelete, tvAuthor, tvComicName
     * that is missing, checked in that order.
     */
    @NonNull
    public static OfflineComicItemBinding bind(@NonNull android.view.View view) {
        int id;
        id = R.id.ivComic;
        RoundedImageView comicImage = ViewBindings.findChildViewById(view, id);
        if (comicImage != null) {
            id = R.id.ivDelete;
            ImageView deleteImage = ViewBindings.findChildViewById(view, id);
            if (deleteImage != null) {
                id = R.id.tvAuthor;
                TextView authorText = ViewBindings.findChildViewById(view, id);
                if (authorText != null) {
                    id = R.id.tvComicName;
                    TextView comicNameText = ViewBindings.findChildViewById(view, id);
                    if (comicNameText != null) {
                        return new OfflineComicItemBinding((ConstraintLayout) view,
                                comicImage,
                                deleteImage,
                                authorText,
                                comicNameText);
                    }
                }
            }
        }
        // id still holds the failed lookup's ID here.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
