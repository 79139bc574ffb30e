/*
 * Turns an inflated check_in_fragment tree into a holder of final view references. inflate creates
 * the tree, optionally adds it to parent, and passes the root to bind. bind looks up nineteen ids
 * in the order the fields are declared and builds the holder only after every one is found, so a
 * returned holder has no null fields. A single absent id ends binding with a NullPointerException
 * carrying that id's resource name. The holder only keeps references; filling the lists, text and
 * images is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for check_in_fragment: the daily check-in board with its stats, rewards and tip.
 */
public final class CheckInFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four buttons are typed as plain View, so the layout may use any widget for them without
   * breaking the casts in bind.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnComicWeb;

  @NonNull
  public final View btnStarHistory;

  @NonNull
  public final View btnTip;

  @NonNull
  public final ConstraintLayout clCheckInContainer;

  /**
   * Typed as Fresco's SimpleDraweeView; if the layout uses a plain ImageView under either id, bind
   * throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final SimpleDraweeView ivBackgroundBlur;

  /**
   * Binding attaches no adapter or layout manager to either list, so neither shows rows until the
   * caller sets both.
   */
  @NonNull
  public final RecyclerView rvAchievement;

  @NonNull
  public final RecyclerView rvCheckIn;

  /**
   * Stat rows come in three fixed triples of check-in, end-date and name text; a fourth row would
   * need new fields, constructor parameters and lookups.
   */
  @NonNull
  public final TextView tvStatCheckIn1;

  @NonNull
  public final TextView tvStatEndDate1;

  @NonNull
  public final TextView tvStatName1;

  @NonNull
  public final TextView tvStatCheckIn2;

  @NonNull
  public final TextView tvStatEndDate2;

  @NonNull
  public final TextView tvStatName2;

  @NonNull
  public final TextView tvStatCheckIn3;

  @NonNull
  public final TextView tvStatEndDate3;

  @NonNull
  public final TextView tvStatName3;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to get a holder, and it always passes the nineteen children
   * in declaration order.
   */
  private CheckInFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View btnBack,
      @NonNull View btnComicWeb, @NonNull View btnStarHistory, @NonNull View btnTip,
      @NonNull ConstraintLayout clCheckInContainer, @NonNull SimpleDraweeView ivBackground,
      @NonNull SimpleDraweeView ivBackgroundBlur, @NonNull RecyclerView rvAchievement,
      @NonNull RecyclerView rvCheckIn, @NonNull TextView tvStatCheckIn1, @NonNull TextView
      tvStatEndDate1, @NonNull TextView tvStatName1, @NonNull TextView tvStatCheckIn2,
      @NonNull TextView tvStatEndDate2, @NonNull TextView tvStatName2, @NonNull TextView
      tvStatCheckIn3, @NonNull TextView tvStatEndDate3, @NonNull TextView tvStatName3,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComicWeb = btnComicWeb;
    this.btnStarHistory = btnStarHistory;
    this.btnTip = btnTip;
    this.clCheckInContainer = clCheckInContainer;
    this.ivBackground = ivBackground;
    this.ivBackgroundBlur = ivBackgroundBlur;
    this.rvAchievement = rvAchievement;
    this.rvCheckIn = rvCheckIn;
    this.tvStatCheckIn1 = tvStatCheckIn1;
    this.tvStatEndDate1 = tvStatEndDate1;
    this.tvStatName1 = tvStatName1;
    this.tvStatCheckIn2 = tvStatCheckIn2;
    this.tvStatEndDate2 = tvStatEndDate2;
    this.tvStatName2 = tvStatName2;
    this.tvStatCheckIn3 = tvStatCheckIn3;
    this.tvStatEndDate3 = tvStatEndDate3;
    this.tvStatName3 = tvStatName3;
    this.tvTip = tvTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent, while the
    // inflater still returns the layout root itself.
    View root = inflater.inflate(R.layout.check_in_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child is reported while the root already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static CheckInFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComicWeb;
      View btnComicWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnComicWeb == null) {
        break missingId;
      }

      id = R.id.btnStarHistory;
      View btnStarHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnStarHistory == null) {
        break missingId;
      }

      id = R.id.btnTip;
      View btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.clCheckInContainer;
      // findChildViewById is generic, so the result is cast to the variable's type; a wrong widget
      // class throws ClassCastException instead of reaching the missing-id message.
      ConstraintLayout clCheckInContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCheckInContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundBlur;
      SimpleDraweeView ivBackgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBlur == null) {
        break missingId;
      }

      id = R.id.rvAchievement;
      RecyclerView rvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievement == null) {
        break missingId;
      }

      id = R.id.rvCheckIn;
      RecyclerView rvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvStatCheckIn1;
      TextView tvStatCheckIn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatCheckIn1 == null) {
        break missingId;
      }

      // Example: if tvStatEndDate1 and tvTip are both absent, binding stops here at tvStatEndDate1
      // and the message names only that id.
      id = R.id.tvStatEndDate1;
      TextView tvStatEndDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatEndDate1 == null) {
        break missingId;
      }

      id = R.id.tvStatName1;
      TextView tvStatName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatName1 == null) {
        break missingId;
      }

      id = R.id.tvStatCheckIn2;
      TextView tvStatCheckIn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatCheckIn2 == null) {
        break missingId;
      }

      id = R.id.tvStatEndDate2;
      TextView tvStatEndDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatEndDate2 == null) {
        break missingId;
      }

      id = R.id.tvStatName2;
      TextView tvStatName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatName2 == null) {
        break missingId;
      }

      id = R.id.tvStatCheckIn3;
      TextView tvStatCheckIn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatCheckIn3 == null) {
        break missingId;
      }

      id = R.id.tvStatEndDate3;
      TextView tvStatEndDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatEndDate3 == null) {
        break missingId;
      }

      id = R.id.tvStatName3;
      TextView tvStatName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatName3 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nineteen children were found.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CheckInFragmentBinding((ConstraintLayout) rootView, btnBack, btnComicWeb,
          btnStarHistory, btnTip, clCheckInContainer, ivBackground, ivBackgroundBlur, rvAchievement,
          rvCheckIn, tvStatCheckIn1, tvStatEndDate1, tvStatName1, tvStatCheckIn2, tvStatEndDate2,
          tvStatName2, tvStatCheckIn3, tvStatEndDate3, tvStatName3, tvTip);
    }
    // getResourceName gives the package:id/name form, so the message ends with the full name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
