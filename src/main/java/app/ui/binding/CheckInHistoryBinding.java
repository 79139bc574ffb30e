package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of fragment_check_in_history, looked up once by id so callers avoid repeated
 * findViewById calls.
 */
public final class CheckInHistoryBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final View divider;

  public CheckInHistoryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backLayout,
      @NonNull SimpleDraweeView background,
      @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView historyList,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.background = background;
    this.titleLayout = titleLayout;
    this.historyList = historyList;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the view is only added by the addView below; parent
    // still supplies layout params.
    View view = inflater.inflate(R.layout.fragment_check_in_history, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CheckInHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so on a break the id left in place names the
    // first view that was missing.
    missingId: {
      id = R.id.clBack;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      SimpleDraweeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.vLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new CheckInHistoryBinding((ConstraintLayout) rootView, backLayout, background,
          titleLayout, historyList, divider);
    }
    // getResourceName gives the full resource name, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
