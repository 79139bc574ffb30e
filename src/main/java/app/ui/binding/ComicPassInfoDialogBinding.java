package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for comic_pass_info_dialog, with a close button text and a title.
 */
public final class ComicPassInfoDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  public ComicPassInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicPassInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicPassInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is this layout's root; the one-argument overload passes no
    // parent at all.
    View root = inflater.inflate(R.layout.comic_pass_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicPassInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // tvClose is checked before tvTitle, so if both are absent only tvClose is named.
    missingId: {
      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComicPassInfoDialogBinding((ConstraintLayout) rootView, tvClose, tvTitle);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
