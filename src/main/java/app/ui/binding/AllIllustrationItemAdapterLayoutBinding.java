/*
 * Binds one all_illustration_item_adapter_layout item. inflate creates the tree and passes its
 * root to bind, which finds ivImage and returns a holder only if that view exists; otherwise it
 * throws a NullPointerException named after the id. The constructor is public, so code that
 * already holds the root and the image can build the holder without a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one item of all_illustration_item_adapter_layout, with a single rounded image.
 */
public final class AllIllustrationItemAdapterLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  public AllIllustrationItemAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllIllustrationItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets its layout params apply to the root; attaching, if
    // asked, follows.
    View root = inflater.inflate(R.layout.all_illustration_item_adapter_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllIllustrationItemAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing ivImage jumps past the return to the exception.
    missingId: {
      id = R.id.ivImage;
      // The cast throws ClassCastException if the view under ivImage is not a RoundedImageView.
      RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new AllIllustrationItemAdapterLayoutBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
