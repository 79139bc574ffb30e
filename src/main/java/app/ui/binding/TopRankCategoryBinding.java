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
 * Holds the views of a top rank category list item.
 */
public final class TopRankCategoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAlias;

  @NonNull
  public final TextView tvCatName;

  public TopRankCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAlias, @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.layoutAlias = layoutAlias;
    this.tvCatName = tvCatName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRankCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies the layout params, then attaches only on request.
    View root = inflater.inflate(R.layout.top_rank_category_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // layoutAlias is the root itself, so it needs no lookup and cannot be missing; both fields
      // end up pointing at the same object.
      ConstraintLayout layoutAlias = (ConstraintLayout) rootView;

      id = R.id.tvCatName;
      TextView tvCatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      return new TopRankCategoryBinding((ConstraintLayout) rootView, layoutAlias, tvCatName);
    }
    // Reached only when tvCatName is absent, and names that view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
