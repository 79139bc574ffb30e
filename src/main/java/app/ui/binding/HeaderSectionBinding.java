package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binds a header section that is only ever bound, never inflated here, since it offers only bind.
 * The included toolbar gets its own nested binding.
 */
public final class HeaderSectionBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout header;

  public final ToolbarBinding toolbar;

  public final TextView loginButton;

  public final TextView settingsButton;

  public HeaderSectionBinding(ConstraintLayout rootView, ConstraintLayout header,
      ToolbarBinding toolbar, TextView loginButton, TextView settingsButton) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.loginButton = loginButton;
    this.settingsButton = settingsButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeaderSectionBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and then handed to ToolbarBinding.bind, which makes
      // its own checks on its children.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside ToolbarBinding.bind is thrown from there and does not reach the missingId
      // exit below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvLogin;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new HeaderSectionBinding((ConstraintLayout) rootView, header, binding_toolbar,
          loginButton, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
