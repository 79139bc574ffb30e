package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of attention_dialog_layout; bind builds it only when all seven children are
 * found, so every field of an instance is non-null.
 */
public final class AttentionDialogBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeImage;

  public final LinearLayout iconsLayout;

  public final TextView description1Text;

  public final TextView description2Text;

  public final TextView description3Text;

  public final TextView readMoreText;

  public final TextView titleText;

  public AttentionDialogBinding(ConstraintLayout rootView,
      ImageView closeImage, LinearLayout iconsLayout,
      TextView description1Text, TextView description2Text,
      TextView description3Text, TextView readMoreText,
      TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.iconsLayout = iconsLayout;
    this.description1Text = description1Text;
    this.description2Text = description2Text;
    this.description3Text = description3Text;
    this.readMoreText = readMoreText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AttentionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; inflation never attaches, so the returned
   * root is the layout's own root before it is added.
   */
  public static AttentionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attention_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, as it is cast at the end. Lookups run in a fixed order
   * and the first one that fails names its id in the exception.
   */
  public static AttentionDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.llIcons;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, R.id.llIcons);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView description1Text = ViewBindings.findChildViewById(rootView, R.id.tvDes1);
      if (description1Text == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView description2Text = ViewBindings.findChildViewById(rootView, R.id.tvDes2);
      if (description2Text == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      TextView description3Text = ViewBindings.findChildViewById(rootView, R.id.tvDes3);
      if (description3Text == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView readMoreText = ViewBindings.findChildViewById(rootView, R.id.tvReadMore);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      return new AttentionDialogBinding((ConstraintLayout) rootView, closeImage, iconsLayout,
          description1Text, description2Text, description3Text, readMoreText, titleText);
    }
    // Reached only by a break out of the block above, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
