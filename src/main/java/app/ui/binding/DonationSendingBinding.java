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
 * The layout has no required children, so rootFrame is the root view itself and both fields refer
 * to the same FrameLayout.
 */
public final class DonationSendingBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  public DonationSendingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_donation_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationSendingBinding bind(@NonNull View rootView) {
    // Fails with a message naming rootView before the cast below.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout rootFrame = (FrameLayout) rootView;
    return new DonationSendingBinding((FrameLayout) rootView, rootFrame);
  }
}
