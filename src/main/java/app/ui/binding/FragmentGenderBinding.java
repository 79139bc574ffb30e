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

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds typed references to the gender selection views, with the toolbar held as its own nested
 * binding.
 */
public final class FragmentGenderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFemale;

  @NonNull
  public final ConstraintLayout clMale;

  @NonNull
  public final ConstraintLayout clNoOne;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivNoGender;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoOne;

  public FragmentGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFemale, @NonNull ConstraintLayout clMale,
      @NonNull ConstraintLayout clNoOne, @NonNull ImageView ivFemale, @NonNull ImageView ivMale,
      @NonNull ImageView ivNoGender, @NonNull ToolbarBinding toolbar, @NonNull TextView tvFemale,
      @NonNull TextView tvMale, @NonNull TextView tvNext, @NonNull TextView tvNoOne) {
    this.rootView = rootView;
    this.clFemale = clFemale;
    this.clMale = clMale;
    this.clNoOne = clNoOne;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivNoGender = ivNoGender;
    this.toolbar = toolbar;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNext = tvNext;
    this.tvNoOne = tvNoOne;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment happens below only on request.
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Views are checked in field order; the first missing one stops the block and id names it in
    // the error.
    missingId: {
      id = R.id.clFemale;
      ConstraintLayout clFemale = ViewBindings.findChildViewById(rootView, id);
      if (clFemale == null) {
        break missingId;
      }

      id = R.id.clMale;
      ConstraintLayout clMale = ViewBindings.findChildViewById(rootView, id);
      if (clMale == null) {
        break missingId;
      }

      id = R.id.clNoOne;
      ConstraintLayout clNoOne = ViewBindings.findChildViewById(rootView, id);
      if (clNoOne == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ivNoGender;
      ImageView ivNoGender = ViewBindings.findChildViewById(rootView, id);
      if (ivNoGender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout bound through
      // ToolbarBinding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A view missing inside the toolbar makes ToolbarBinding.bind throw, before the remaining
      // text views here are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNoOne;
      TextView tvNoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOne == null) {
        break missingId;
      }

      // The nested toolbar binding is passed in place of a raw view, so callers reach its children
      // through it.
      return new FragmentGenderBinding((ConstraintLayout) rootView, clFemale, clMale, clNoOne,
          ivFemale, ivMale, ivNoGender, binding_toolbar, tvFemale, tvMale, tvNext, tvNoOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
