package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for logout_dialog with four required TextViews under a ConstraintLayout root.
 */
public final class LogoutDialogBinding {

  public final TextView tvCancel;

  public final TextView tvDes;

  public final TextView tvSubmit;

  public final TextView tvTitle;

  public final ConstraintLayout root;

  public LogoutDialogBinding(ConstraintLayout root, TextView tvCancel, TextView tvDes,
      TextView tvSubmit, TextView tvTitle) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static LogoutDialogBinding bind(View view) {
    int id;
    // Labeled block acting as a shared exit: each break leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LogoutDialogBinding((ConstraintLayout) view, tvCancel, tvDes, tvSubmit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience for dialogs, which have no parent yet; with parent null and attach false, addView
   * is never reached.
   */
  public static LogoutDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LogoutDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
