package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.ookbeecomics.android.R;

/**
 * In this binding, layout and root are the same FrameLayout instance.
 */
public final class ReportAdminBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout layout;

  public ReportAdminBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_report_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAdminBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is rejected here with its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout is the root itself, so there is nothing that can be missing. A root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout layout = (FrameLayout) rootView;

    return new ReportAdminBinding((FrameLayout) rootView, layout);
  }
}
