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

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds direct references to the views of the add-to-bookshelf reader dialog layout so callers
 * skip repeated id lookups; every field is non-null once bind returns.
 */
public final class AddToBookshelfDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToBookshelfIcon;

  @NonNull
  public final TextView addToBookshelfTextView;

  @NonNull
  public final ConstraintLayout btnAddToBookShelf;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDes;

  public AddToBookshelfDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToBookshelfIcon, @NonNull TextView addToBookshelfTextView,
      @NonNull ConstraintLayout btnAddToBookShelf, @NonNull ImageView imageView31,
      @NonNull ImageView ivClose, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.addToBookshelfIcon = addToBookshelfIcon;
    this.addToBookshelfTextView = addToBookshelfTextView;
    this.btnAddToBookShelf = btnAddToBookShelf;
    this.imageView31 = imageView31;
    this.ivClose = ivClose;
    this.tvDes = tvDes;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToBookshelfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToBookshelfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually afterwards, so root
    // stays the inflated layout's own root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.add_to_bookshelf_reader_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToBookshelfDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.addToBookshelfIcon;
      ImageView addToBookshelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToBookshelfIcon == null) {
        break missingId;
      }

      id = R.id.addToBookshelfTextView;
      TextView addToBookshelfTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToBookshelfTextView == null) {
        break missingId;
      }

      id = R.id.btnAddToBookShelf;
      ConstraintLayout btnAddToBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBookShelf == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here, not the missing-view error.
      return new AddToBookshelfDialogBinding((ConstraintLayout) rootView, addToBookshelfIcon,
          addToBookshelfTextView, btnAddToBookShelf, imageView31, ivClose, tvDes);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource, which
    // would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
