package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view fragment_splash_screen.xml
 */
public final class FragmentSplashScreenBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBottomMobile;

  public final ImageView ivBottomTablet;

  public final ImageView ivLogo;

  public final ImageView ivProfile;

  public final ImageView ivSplash;

  public final ConstraintLayout lytContainer;

  public final TextView tvCountDown;

  public final TextView tvText1;

  public final TextView tvText2;

  public FragmentSplashScreenBinding(ConstraintLayout rootView,
      ImageView ivBottomMobile, ImageView ivBottomTablet,
      ImageView ivLogo, ImageView ivProfile, ImageView ivSplash,
      ConstraintLayout lytContainer, TextView tvCountDown,
      TextView tvText1, TextView tvText2) {
    this.rootView = rootView;
    this.ivBottomMobile = ivBottomMobile;
    this.ivBottomTablet = ivBottomTablet;
    this.ivLogo = ivLogo;
    this.ivProfile = ivProfile;
    this.ivSplash = ivSplash;
    this.lytContainer = lytContainer;
    this.tvCountDown = tvCountDown;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashScreenBinding bind(View rootView) {
    int id;
    // Lookups run in field order; the first missing view breaks out with its ID left in id.
    missingId: {
      id = R.id.ivBottomMobile;
      ImageView ivBottomMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMobile == null) {
        break missingId;
      }


      id = R.id.ivBottomTablet;
      ImageView ivBottomTablet = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTablet == null) {
        break missingId;
      }


      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }


      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }


      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // The container is the root view itself
      ConstraintLayout lytContainer = (ConstraintLayout) rootView;


      // lytContainer needs no lookup, so id still moves straight from ivSplash to this view.
      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }


      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }


      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // lytContainer and rootView are the same object, so both fields refer to the root. The root
      // must be a ConstraintLayout, or the cast throws.
      return new FragmentSplashScreenBinding((ConstraintLayout) rootView, ivBottomMobile,
          ivBottomTablet, ivLogo, ivProfile, ivSplash, lytContainer, tvCountDown, tvText1, tvText2);
    }
    // Reached only through a break, naming the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
