package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.ImageRatioView;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view fragment_container_frame.xml
 */
public final class FragmentContainerFrameBinding {
  public final ConstraintLayout rootView;

  public final ImageRatioView ivCover;

  public final ImageView ivFrame;

  public final ImageView ivProfile;

  public final TabLayout tabLayout;

  public final View vLine;

  public final ViewPager2 viewPager;

  public FragmentContainerFrameBinding(ConstraintLayout rootView,
      ImageRatioView ivCover, ImageView ivFrame, ImageView ivProfile,
      TabLayout tabLayout, View vLine, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFrame = ivFrame;
    this.ivProfile = ivProfile;
    this.tabLayout = tabLayout;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentContainerFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContainerFrameBinding bind(View rootView) {
    int id;
    // Six lookups in field order; the first one that returns null breaks out, and id still holds
    // its ID for the message.
    missingId: {
      id = R.id.ivCover;
      ImageRatioView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }


      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }


      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }


      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }


      id = R.id.vLine;
      // vLine is typed as a plain View, so any view type carrying this ID satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }


      id = R.id.viewPager;
      // ViewPager2 is a ViewGroup, so the lookup can find it as a child of the root.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentContainerFrameBinding((ConstraintLayout) rootView, ivCover, ivFrame,
          ivProfile, tabLayout, vLine, viewPager);
    }
    // Reached only through a break from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
