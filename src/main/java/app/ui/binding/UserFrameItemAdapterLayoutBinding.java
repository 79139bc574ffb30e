package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of user_frame_item_adapter_layout, whose root is a CardView rather than a
 * ConstraintLayout.
 */
public final class UserFrameItemAdapterLayoutBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final ConstraintLayout clUsing;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  public UserFrameItemAdapterLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clSelected, @NonNull ConstraintLayout clUsing,
      @NonNull ImageView ivFrame, @NonNull TextView tvActive, @NonNull TextView tvName,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clSelected = clSelected;
    this.clUsing = clUsing;
    this.ivFrame = ivFrame;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFrameItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_frame_item_adapter_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFrameItemAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first null jumps to the exception.
    missingId: {
      id = R.id.clSelected;
      ConstraintLayout clSelected = ViewBindings.findChildViewById(rootView, id);
      if (clSelected == null) {
        break missingId;
      }

      id = R.id.clUsing;
      ConstraintLayout clUsing = ViewBindings.findChildViewById(rootView, id);
      if (clUsing == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; changing the root type needs this
      // class and getRoot changed to match.
      return new UserFrameItemAdapterLayoutBinding((CardView) rootView, clSelected, clUsing, ivFrame,
          tvActive, tvName, tvSubmit);
    }
    // Reports the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
