package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the card, close button and contest list of the contest picker dialog.
 */
public final class ContestListDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContests;

  public ContestListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMain, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContests) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivClose = ivClose;
    this.rvContests = rvContests;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies the layout params, then attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.contest_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestListDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the error path; construction happens only after cvMain, ivClose and
    // rvContests are all found.
    missingId: {
      id = R.id.cvMain;
      CardView cvMain = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvContests;
      RecyclerView rvContests = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContests == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ContestListDialogBinding((ConstraintLayout) rootView, cvMain, ivClose,
          rvContests);
    }
    // Names the missing view through its resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
