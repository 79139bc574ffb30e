/*
 * Binds a fragment_event_frame tree to a holder of four required children under a ConstraintLayout
 * root. inflate creates the tree, adds it to parent only when asked, and passes the root to bind.
 * bind finds each id in field order and builds the holder only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_event_frame: the list of event frames with its tip and empty text.
 */
public final class FragmentEventFrameBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFrameTip;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvFrame;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is the only way to build the holder.
   */
  private FragmentEventFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clFrameTip, @NonNull ImageView ivTips, @NonNull RecyclerView rvFrame, @NonNull TextView
      tvEmpty) {
    this.rootView = rootView;
    this.clFrameTip = clFrameTip;
    this.ivTips = ivTips;
    this.rvFrame = rvFrame;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_frame, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventFrameBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      id = R.id.clFrameTip;
      ConstraintLayout clFrameTip = ViewBindings.findChildViewById(rootView, id);
      if (clFrameTip == null) {
        break missingId;
      }

      id = R.id.ivTips;
      // The generic lookup casts here, so a non-ImageView under ivTips throws ClassCastException
      // instead of the missing-id message.
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rvFrame;
      // rvFrame and tvEmpty are both required, and binding shows or hides neither, so choosing
      // between the list and the empty text is left to the caller.
      RecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvFrame == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentEventFrameBinding((ConstraintLayout) rootView, clFrameTip, ivTips, rvFrame,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
