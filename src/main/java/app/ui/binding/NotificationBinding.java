package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the notification screen: toolbar, badges, tabs and the pager beneath them.
 */
public final class NotificationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This toolbar is a plain ConstraintLayout in this layout, not an included layout with its own
   * binding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvInventoryBadge;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvMessageBadge;

  @NonNull
  public final TextView tvNotificationBadge;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewSeparate;

  public NotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivSettings, @NonNull LinearLayout llAlert, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvInventoryBadge,
      @NonNull TextView tvMainTitle, @NonNull TextView tvMessageBadge,
      @NonNull TextView tvNotificationBadge, @NonNull ViewPager viewPager,
      @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.back = back;
    this.ivSettings = ivSettings;
    this.llAlert = llAlert;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvInventoryBadge = tvInventoryBadge;
    this.tvMainTitle = tvMainTitle;
    this.tvMessageBadge = tvMessageBadge;
    this.tvNotificationBadge = tvNotificationBadge;
    this.viewPager = viewPager;
    this.viewSeparate = viewSeparate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies the layout params, then attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks out to the error path, so construction happens only when all eleven
    // child views are present.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported.
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInventoryBadge;
      TextView tvInventoryBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryBadge == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageBadge;
      TextView tvMessageBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBadge == null) {
        break missingId;
      }

      id = R.id.tvNotificationBadge;
      TextView tvNotificationBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBadge == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      // Typed as plain View, so any view class under this id is accepted.
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new NotificationBinding((ConstraintLayout) rootView, back, ivSettings, llAlert,
          tabLayout, toolbar, tvInventoryBadge, tvMainTitle, tvMessageBadge, tvNotificationBadge,
          viewPager, viewSeparate);
    }
    // Converts the failing id into its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
