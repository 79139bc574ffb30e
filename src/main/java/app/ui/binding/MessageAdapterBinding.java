package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of message_adapter_layout, looked up once so callers avoid repeated findViewById
 * calls. Every field is non-null once bind returns.
 */
public final class MessageAdapterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView time;

  @NonNull
  public final View view3;

  public MessageAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView deleteIcon,
      @NonNull RoundedImageView image, @NonNull TextView description, @NonNull TextView time,
      @NonNull View view3) {
    this.rootView = rootView;
    this.container = container;
    this.deleteIcon = deleteIcon;
    this.image = image;
    this.description = description;
    this.time = time;
    this.view3 = view3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.message_adapter_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated layout, and throws if any required child id is absent.
   */
  @NonNull
  public static MessageAdapterBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as the container field, so the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivDelete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (time == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      return new MessageAdapterBinding((ConstraintLayout) rootView, container, deleteIcon, image,
          description, time, view3);
    }
    // This is reached only through a break, and id then holds the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
