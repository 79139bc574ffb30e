package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of group_02_layout: a title, a see-more icon and a list.
 */
public final class Group02LayoutBinding {
  public final ConstraintLayout rootView;

  public final ImageView seeMoreIcon;

  public final RecyclerView group02List;

  public final TextView title;

  public Group02LayoutBinding(ConstraintLayout rootView, ImageView seeMoreIcon,
      RecyclerView group02List, TextView title) {
    this.rootView = rootView;
    this.seeMoreIcon = seeMoreIcon;
    this.group02List = group02List;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then adds to parent only when asked, so the returned binding always wraps
   * the inflated root. Passing true with a null parent throws.
   */
  public static Group02LayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_02_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three views are required. The first one missing ends the lookups, and the root must be a
   * ConstraintLayout for the cast to succeed.
   */
  public static Group02LayoutBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivSeeMore;
      ImageView seeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = R.id.rvGroup02;
      RecyclerView group02List = ViewBindings.findChildViewById(rootView, id);
      if (group02List == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Group02LayoutBinding((ConstraintLayout) rootView, seeMoreIcon, group02List, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
