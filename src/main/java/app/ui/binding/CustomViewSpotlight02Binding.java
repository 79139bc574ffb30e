package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.ImageRatioView;

/**
 * Binding for custom_view_spotlight02; spotlightImage is the custom ImageRatioView, looked up by
 * ID ivSpotlight02.
 */
public final class CustomViewSpotlight02Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageRatioView spotlightImage;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView categories;

  @NonNull
  public final TextView title;

  public CustomViewSpotlight02Binding(@NonNull ConstraintLayout root,
      @NonNull ImageRatioView spotlightImage, @NonNull TextView author,
      @NonNull TextView categories, @NonNull TextView title) {
    this.root = root;
    this.spotlightImage = spotlightImage;
    this.author = author;
    this.categories = categories;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomViewSpotlight02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.custom_view_spotlight02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSpotlight02Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first missing view; its ID is the one
    // reported.
    missingId: {
      id = R.id.ivSpotlight02;
      // The found view must be an ImageRatioView, or the generic lookup throws ClassCastException
      // on assignment.
      ImageRatioView spotlightImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightImage == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new CustomViewSpotlight02Binding((ConstraintLayout) rootView, spotlightImage, author,
          categories, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
