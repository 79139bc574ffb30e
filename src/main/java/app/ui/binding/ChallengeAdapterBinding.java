package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the rows of challenge_adapter_layout. All ten children must exist, or bind throws.
 */
public final class ChallengeAdapterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final View line;

  public ChallengeAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull LinearLayout descriptionLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView description, @NonNull TextView expire, @NonNull TextView progress,
      @NonNull TextView submit, @NonNull TextView title, @NonNull View line) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.descriptionLayout = descriptionLayout;
    this.progressBar = progressBar;
    this.description = description;
    this.expire = expire;
    this.progress = progress;
    this.submit = submit;
    this.title = title;
    this.line = line;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind gets the row root. This matters for adapters, which
    // must not attach rows themselves.
    View root = inflater.inflate(R.layout.challenge_adapter_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeAdapterBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is reused as container, so the layout root must be a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order, and the first missing id ends the block.
      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llDes;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, R.id.llDes);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The id name progressBar matches the field name, unlike the prefixed ids around it.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView expire = ViewBindings.findChildViewById(rootView, R.id.tvExpire);
      if (expire == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progress = ViewBindings.findChildViewById(rootView, R.id.tvProgress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submit = ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, R.id.vLine);
      if (line == null) {
        break missingId;
      }

      // The constructor arguments must follow the field order. Swapping two TextViews would still
      // compile but would bind the wrong views.
      return new ChallengeAdapterBinding((ConstraintLayout) rootView, container, icon,
          descriptionLayout, progressBar, description, expire, progress, submit, title, line);
    }
    // id still holds the id that failed, because every assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
