package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the comic pass history fragment, including the empty state and the account
 * header. All fifteen children are required at bind time.
 */
public final class ComicPassHistoryFragmentBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout description;

  public final ConstraintLayout header;

  public final ConstraintLayout emptyView;

  public final ImageView comicPassImage;

  public final ImageView emptyImage;

  public final ImageView frameImage;

  public final ImageView profileImage;

  public final LinearLayout accountIdLayout;

  public final RecyclerView historyList;

  public final TextView addText;

  public final TextView errorText;

  public final TextView accountText;

  public final TextView quantityText;

  public final View line1;

  public final View line2;

  public ComicPassHistoryFragmentBinding(ConstraintLayout rootView, ConstraintLayout description,
      ConstraintLayout header, ConstraintLayout emptyView, ImageView comicPassImage,
      ImageView emptyImage, ImageView frameImage, ImageView profileImage,
      LinearLayout accountIdLayout, RecyclerView historyList, TextView addText, TextView errorText,
      TextView accountText, TextView quantityText, View line1, View line2) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.emptyView = emptyView;
    this.comicPassImage = comicPassImage;
    this.emptyImage = emptyImage;
    this.frameImage = frameImage;
    this.profileImage = profileImage;
    this.accountIdLayout = accountIdLayout;
    this.historyList = historyList;
    this.addText = addText;
    this.errorText = errorText;
    this.accountText = accountText;
    this.quantityText = quantityText;
    this.line1 = line1;
    this.line2 = line2;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the view to parent after inflation rather than during it, so bind always receives the
   * fragment's own root. Fragments normally pass false and return getRoot from onCreateView.
   */
  public static ComicPassHistoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comic_pass_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fifteen lookups stop at the first absent id, so fixing one missing view can reveal the
   * next. Layout containers such as clDes and emptyView must really be ConstraintLayouts, or their
   * typed lookups fail the cast.
   */
  public static ComicPassHistoryFragmentBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clDes;
      ConstraintLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivComicPass;
      ImageView comicPassImage = ViewBindings.findChildViewById(rootView, id);
      if (comicPassImage == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.llAccountID;
      LinearLayout accountIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountIdLayout == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // The ids v_line and v_line2 use underscores, unlike the camel-case ids above. They map to
      // the fields line1 and line2.
      id = R.id.v_line;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      return new ComicPassHistoryFragmentBinding((ConstraintLayout) rootView, description, header,
          emptyView, comicPassImage, emptyImage, frameImage, profileImage, accountIdLayout,
          historyList, addText, errorText, accountText, quantityText, line1, line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
