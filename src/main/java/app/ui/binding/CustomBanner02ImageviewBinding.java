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
 * Holds custom_banner_02_imageview. The root is exposed only through rootView and getRoot, and has
 * no container alias.
 */
public final class CustomBanner02ImageviewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageRatioView banner;

  @NonNull
  public final TextView title;

  public CustomBanner02ImageviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRatioView banner, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBanner02ImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.custom_banner_02_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBanner02ImageviewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing only ivBanner is reported.
      id = R.id.ivBanner;
      ImageRatioView banner = ViewBindings.findChildViewById(rootView, R.id.ivBanner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.tvImageTitle);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new CustomBanner02ImageviewBinding((ConstraintLayout) rootView, banner, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
