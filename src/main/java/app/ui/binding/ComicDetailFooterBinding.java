package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for vh_comic_detail_footer, which has a FrameLayout root and one required child view.
 */
public final class ComicDetailFooterBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView goToTopButton;

  public ComicDetailFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView goToTopButton) {
    this.rootView = rootView;
    this.goToTopButton = goToTopButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_comic_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name if goToTopButton is absent, and with ClassCastException if the
   * root is not a FrameLayout.
   */
  @NonNull
  public static ComicDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goToTopButton;
      TextView goToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTopButton == null) {
        break missingId;
      }

      return new ComicDetailFooterBinding((FrameLayout) rootView, goToTopButton);
    }
    // Reached only by the break above, so id is always goToTopButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
