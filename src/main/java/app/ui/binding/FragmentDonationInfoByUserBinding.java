package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_donation_info_by_user; the toolbar is kept as its own nested
 * ToolbarBinding.
 */
public final class FragmentDonationInfoByUserBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserDonation;

  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentDonationInfoByUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserDonation, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvUserDonation = rvUserDonation;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationInfoByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_donation_info_by_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationInfoByUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rvUserDonation;
      RecyclerView rvUserDonation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserDonation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain View, then bound separately.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind may throw for views missing inside the toolbar, before this binding is
      // built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentDonationInfoByUserBinding((ConstraintLayout) rootView, rvUserDonation,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
