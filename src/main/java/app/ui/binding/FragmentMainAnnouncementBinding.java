package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds fragment_main_announcement, whose single required child is the ivAnnouncement image.
 */
public final class FragmentMainAnnouncementBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView announcement;

  public FragmentMainAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView announcement) {
    this.rootView = rootView;
    this.announcement = announcement;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_main_announcement, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAnnouncementBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id is set before the lookup, so a missing image is reported by its resource name.
      id = R.id.ivAnnouncement;
      ImageView announcement = ViewBindings.findChildViewById(rootView, R.id.ivAnnouncement);
      if (announcement == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // check has passed.
      return new FragmentMainAnnouncementBinding((ConstraintLayout) rootView, announcement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
