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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds fragment_all_illustration_container. Eleven children are required, and the toolbar is a
 * nested ConstraintLayout child, not the root.
 */
public final class FragmentAllIllustrationContainerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout allFilter;

  @NonNull
  public final LinearLayout hotFilter;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView allFilterText;

  @NonNull
  public final TextView hotFilterText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View separator;

  public FragmentAllIllustrationContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView back,
      @NonNull LinearLayout allFilter, @NonNull LinearLayout hotFilter, @NonNull TabLayout tabs,
      @NonNull TextView allFilterText, @NonNull TextView hotFilterText, @NonNull TextView title,
      @NonNull View line, @NonNull ViewPager2 pager, @NonNull View separator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.back = back;
    this.allFilter = allFilter;
    this.hotFilter = hotFilter;
    this.tabs = tabs;
    this.allFilterText = allFilterText;
    this.hotFilterText = hotFilterText;
    this.title = title;
    this.line = line;
    this.pager = pager;
    this.separator = separator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllIllustrationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so that attachToParent only decides whether addView is called afterwards.
    View root = inflater.inflate(R.layout.fragment_all_illustration_container, parent, false);
    // A null parent together with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllIllustrationContainerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // clToolbar is looked up as a descendant and cast to ConstraintLayout by the generic return
      // type. A different view type there fails with ClassCastException at this assignment.
      id = R.id.clToolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.clToolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (back == null) {
        break missingId;
      }

      id = R.id.llAllFilter;
      LinearLayout allFilter = ViewBindings.findChildViewById(rootView, R.id.llAllFilter);
      if (allFilter == null) {
        break missingId;
      }

      id = R.id.llHotFilter;
      LinearLayout hotFilter = ViewBindings.findChildViewById(rootView, R.id.llHotFilter);
      if (hotFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout and ViewPager2 are bound separately here, and any linking between them
      // happens elsewhere.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvAllFilter;
      TextView allFilterText = ViewBindings.findChildViewById(rootView, R.id.tvAllFilter);
      if (allFilterText == null) {
        break missingId;
      }

      id = R.id.tvHotFilter;
      TextView hotFilterText = ViewBindings.findChildViewById(rootView, R.id.tvHotFilter);
      if (hotFilterText == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.tvMainTitle);
      if (title == null) {
        break missingId;
      }

      // vLine and viewSeparate are both plain Views and have to stay distinct ids.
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

      id = R.id.viewSeparate;
      View separator = ViewBindings.findChildViewById(rootView, R.id.viewSeparate);
      if (separator == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before any mismatch in the root
      // type.
      return new FragmentAllIllustrationContainerBinding((ConstraintLayout) rootView, toolbar, back,
          allFilter, hotFilter, tabs, allFilterText, hotFilterText, title, line, pager, separator);
    }
    // Only the first missing id is reported, so one fix can reveal the next missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
