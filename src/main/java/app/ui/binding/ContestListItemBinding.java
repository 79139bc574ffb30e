package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the single text view of one contest list row; with only one lookup, the missing id is
 * named directly without a labelled block.
 */
public final class ContestListItemBinding {
  public final ConstraintLayout rootView;

  public final TextView nameText;

  public ContestListItemBinding(ConstraintLayout rootView, TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Offers only the three-argument form; parent should be the list container so layout params come
   * from it even when attachToParent is false.
   */
  public static ContestListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contest_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContestListItemBinding bind(View rootView) {
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tvName);
    if (nameText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout; a layout with another root type throws
    // ClassCastException here.
    return new ContestListItemBinding((ConstraintLayout) rootView, nameText);
  }
}
