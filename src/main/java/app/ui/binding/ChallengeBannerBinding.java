package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for challenge_banner_adapter_layout, whose root must be a CardView holding an ivBanner
 * child.
 */
public final class ChallengeBannerBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView banner;

  public ChallengeBannerBinding(@NonNull CardView root, @NonNull ImageView banner) {
    this.root = root;
    this.banner = banner;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ChallengeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_banner_adapter_layout, parent, false);
    // Adds only after inflate returned the child itself, so bind receives the card, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // A non-CardView root fails this cast with ClassCastException rather than the missing-view
      // error.
      return new ChallengeBannerBinding((CardView) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
