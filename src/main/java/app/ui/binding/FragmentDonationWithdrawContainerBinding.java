package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds fragment_donation_withdraw_container. The toolbar is an included layout that is exposed as
 * its own ToolbarBinding.
 */
public final class FragmentDonationWithdrawContainerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 pager;

  public FragmentDonationWithdrawContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabs, @NonNull ToolbarBinding toolbar, @NonNull View line,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.line = line;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationWithdrawContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind runs on the new root itself.
    View root = inflater.inflate(R.layout.fragment_donation_withdraw_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationWithdrawContainerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabs == null) {
        break missingId;
      }

      // The included layout's root carries the toolbar id, so the match is found as a plain View
      // and then bound.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own checks, and its failures propagate unchanged instead of
      // being reported through this method's missing-id message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // id is reassigned only after the toolbar binding succeeds, so the message always names the
      // lookup that failed.
      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, R.id.vLine);
      if (line == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (pager == null) {
        break missingId;
      }

      return new FragmentDonationWithdrawContainerBinding((ConstraintLayout) rootView, tabs,
          binding_toolbar, line, pager);
    }
    // A null from any lookup in the block lands here with the id of that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
