package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.ookbeecomics.android.R;

import java.util.Objects;

/**
 * Binding for activity_donation_register, whose only bound view is its FrameLayout root.
 */
public final class DonationRegisterBinding {
  @NonNull
  public final FrameLayout rootView;

  public DonationRegisterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_donation_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationRegisterBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", before the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new DonationRegisterBinding((FrameLayout) rootView);
  }
}
