package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the report response dialog. The one-argument inflate suits dialogs that have
 * no parent at inflation time.
 */
public final class ReportResponseDialogBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView closeButton;

  public final TextView description;

  public final TextView titleText;

  public ReportResponseDialogBinding(ConstraintLayout rootView, ImageView icon,
      TextView closeButton, TextView description, TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.closeButton = closeButton;
    this.description = description;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  public static ReportResponseDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent by hand only after inflation. That keeps bind working on the
   * inflated root whatever attachToParent is.
   */
  public static ReportResponseDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_response_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon, close, description and title in that order and reports only the first id that is
   * absent. A non-ConstraintLayout root fails the cast.
   */
  public static ReportResponseDialogBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitleResponse;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ReportResponseDialogBinding((ConstraintLayout) rootView, icon, closeButton,
          description, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
