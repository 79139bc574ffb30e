package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for the crop image screen; contentLayout and rootView refer to the same view.
 */
public final class CropImageFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  public CropImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CropImageView cropImageView,
      @NonNull ImageView ivBack, @NonNull ImageView ivResult, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cropImageView = cropImageView;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the caller decides whether to add the view to parent.
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // contentLayout is the root itself, so no lookup or null check is done for it and it can
      // never be reported missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each found view is cast to the declared type by the generic return of findChildViewById; a
      // mismatched widget in the layout throws ClassCastException.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Both rootView and contentLayout receive the same object, so changing one changes the
      // other.
      return new CropImageFragmentBinding((ConstraintLayout) rootView, contentLayout, cropImageView,
          ivBack, ivResult, tvSave, tvShare);
    }
    // Reached only through break; the normal path returns inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
