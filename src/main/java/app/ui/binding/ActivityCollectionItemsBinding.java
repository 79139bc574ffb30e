/*
 * Wraps an inflated activity_collection_items root in a holder that exposes only that
 * LinearLayout. No child ids are looked up, so bind succeeds for any LinearLayout. The
 * one-argument inflate passes no parent and no attach, and both inflate forms end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for activity_collection_items, the screen that hosts the comic collection navigation
 * graph.
 */
public final class ActivityCollectionItemsBinding {
  @NonNull
  public final LinearLayout rootView;

  private ActivityCollectionItemsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection_items, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionItemsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check turns a null from a Java caller into an
    // exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCollectionItemsBinding((LinearLayout) rootView);
  }
}
