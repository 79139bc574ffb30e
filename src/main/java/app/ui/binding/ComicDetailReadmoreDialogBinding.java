package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view comic_detail_readmore_dialog.xml
 */
public final class ComicDetailReadmoreDialogBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView ivCover;

  public final LinearLayout llDownload;

  public final ConstraintLayout llImage;

  public final LinearLayout llReport;

  public final LinearLayout llShare;

  public final ScrollView scrollView;

  public final TextView tvAuthor;

  public final TextView tvCat1;

  public final TextView tvCat2;

  public final TextView tvClose;

  public final TextView tvDay;

  public final TextView tvDescription;

  public final TextView tvTitle;

  public ComicDetailReadmoreDialogBinding(ConstraintLayout rootView,
      RoundedImageView ivCover, LinearLayout llDownload,
      ConstraintLayout llImage, LinearLayout llReport,
      LinearLayout llShare, ScrollView scrollView, TextView tvAuthor,
      TextView tvCat1, TextView tvCat2, TextView tvClose,
      TextView tvDay, TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llDownload = llDownload;
    this.llImage = llImage;
    this.llReport = llReport;
    this.llShare = llShare;
    this.scrollView = scrollView;
    this.tvAuthor = tvAuthor;
    this.tvCat1 = tvCat1;
    this.tvCat2 = tvCat2;
    this.tvClose = tvClose;
    this.tvDay = tvDay;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ComicDetailReadmoreDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComicDetailReadmoreDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comic_detail_readmore_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComicDetailReadmoreDialogBinding bind(View rootView) {
    int id;
    // Lookups run in field order and the first null one stops the rest. id is set before each
    // lookup so the exception below names that view.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }


      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }


      id = R.id.llImage;
      ConstraintLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }


      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }


      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }


      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }


      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }


      id = R.id.tvCat1;
      TextView tvCat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat1 == null) {
        break missingId;
      }


      id = R.id.tvCat2;
      TextView tvCat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat2 == null) {
        break missingId;
      }


      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }


      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }


      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }


      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen children were found; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ComicDetailReadmoreDialogBinding((ConstraintLayout) rootView, ivCover, llDownload,
          llImage, llReport, llShare, scrollView, tvAuthor, tvCat1, tvCat2, tvClose, tvDay,
          tvDescription, tvTitle);
    }
    // Reached only through a break; id then still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
