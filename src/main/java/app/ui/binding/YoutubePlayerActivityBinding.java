package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * This layout has no child views with ids to bind, so the binding holds only its root.
 */
public final class YoutubePlayerActivityBinding {
  public final ConstraintLayout rootView;

  public YoutubePlayerActivityBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YoutubePlayerActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YoutubePlayerActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups there is no id to report, so a null root is rejected by name instead.
   * Any other root type fails the ConstraintLayout cast.
   */
  public static YoutubePlayerActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YoutubePlayerActivityBinding((ConstraintLayout) rootView);
  }
}
