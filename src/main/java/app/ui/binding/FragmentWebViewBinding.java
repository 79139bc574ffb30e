package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_web_view; toolbar here is a ConstraintLayout found by clToolbar, not a
 * nested binding.
 */
public final class FragmentWebViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemCollection;

  @NonNull
  public final ImageView loadingGif;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView title;

  @NonNull
  public final View separator;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView backButton,
      @NonNull ImageView itemImage, @NonNull LinearLayout itemCollection,
      @NonNull ImageView loadingGif, @NonNull TextView amount, @NonNull TextView title,
      @NonNull View separator, @NonNull WebView webView) {
    this.root = root;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.itemImage = itemImage;
    this.itemCollection = itemCollection;
    this.loadingGif = loadingGif;
    this.amount = amount;
    this.title = title;
    this.separator = separator;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; id then names that view in the exception below.
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.llItemCollection;
      LinearLayout itemCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemCollection == null) {
        break missingId;
      }

      id = R.id.loadingGif;
      ImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // separator is found under viewSeparate and typed as plain View, so any view type there
      // matches.
      id = R.id.viewSeparate;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Ten views are passed positionally; several share ImageView or TextView types, so order
      // must match the constructor.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, toolbar, backButton, itemImage,
          itemCollection, loadingGif, amount, title, separator, webView);
    }
    // Reports the resource name of the missing view rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
