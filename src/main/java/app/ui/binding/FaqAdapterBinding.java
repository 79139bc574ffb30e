package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for an FAQ section with a title, list and divider, all required.
 */
public final class FaqAdapterBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView faqList;

  @NonNull public final TextView titleText;

  @NonNull public final View divider;

  public FaqAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView faqList,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.faqList = faqList;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done separately so bind sees the layout root.
    View root = inflater.inflate(R.layout.faq_adapter_layout, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqAdapterBinding bind(@NonNull View rootView) {
    // The first failing lookup leaves its id here for the error message.
    int id = R.id.rvFaq;
    // A missing child view breaks out of this block with its id set.
    missingId: {
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Kept as a plain View, so any view type under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FaqAdapterBinding((ConstraintLayout) rootView, faqList, titleText, divider);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
