package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import java.util.Objects;

/**
 * Binding for activity_all_illustration, whose only field is the root; there are no child views to
 * check.
 */
public final class AllIllustrationBinding {

  public final ConstraintLayout root;

  public AllIllustrationBinding(ConstraintLayout root) {
    this.root = root;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static AllIllustrationBinding bind(View rootView) {
    // With no child lookup to fail, a null root is rejected explicitly instead of being stored and
    // failing later.
    Objects.requireNonNull(rootView, "rootView");
    return new AllIllustrationBinding((ConstraintLayout) rootView);
  }

  /**
   * Used for activity content, where no parent exists at inflation time.
   */
  public static AllIllustrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AllIllustrationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
