/*
 * Wraps one inflated top-rank category card so an adapter can reach its title, see-all icon and
 * inner list without repeated lookups. inflate builds the card from its layout and passes it to
 * bind. bind casts the root to CardView first, then finds three children by id. It builds the
 * binding only if all three exist, and a missing child raises a NullPointerException naming its
 * resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of top_rank_widget_category_adapter_layout. The root CardView is also exposed as
 * container.
 */
public final class TopRankWidgetCategoryAdapterLayoutBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same CardView object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView seeAllIcon;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView category;

  /**
   * Public and unchecked: it stores whatever views it is given, with none of bind's lookups.
   */
  public TopRankWidgetCategoryAdapterLayoutBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView seeAllIcon, @NonNull RecyclerView categoryList,
      @NonNull TextView category) {
    this.rootView = rootView;
    this.container = container;
    this.seeAllIcon = seeAllIcon;
    this.categoryList = categoryList;
    this.category = category;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRankWidgetCategoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first, so that bind works on this root whatever the value of
    // attachToParent.
    View root = inflater.inflate(R.layout.top_rank_widget_category_adapter_layout, parent, false);
    // A null parent together with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankWidgetCategoryAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast requires a CardView root and throws ClassCastException otherwise.
      CardView container = (CardView) rootView;

      id = R.id.ivSeeAll;
      // Searches only the root's descendants, so an id set on the root itself would not match.
      ImageView seeAllIcon = ViewBindings.findChildViewById(rootView, R.id.ivSeeAll);
      if (seeAllIcon == null) {
        break missingId;
      }

      id = R.id.rvTopRankCategory;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.rvTopRankCategory);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView category = ViewBindings.findChildViewById(rootView, R.id.tvCategory);
      if (category == null) {
        break missingId;
      }

      // The root is passed as both the first and second argument, so container and rootView are
      // one view when built here.
      return new TopRankWidgetCategoryAdapterLayoutBinding((CardView) rootView, container, seeAllIcon, categoryList,
          category);
    }
    // Names the first child that was not found. Lookups stop at that child, so later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
