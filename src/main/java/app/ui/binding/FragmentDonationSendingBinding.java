package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_donation_sending. There is one final field per required child plus the
 * root, and every field is non-null once bind() returns.
 */
public final class FragmentDonationSendingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These cl fields are bound as CardView whatever their prefix suggests. The type in the layout
   * must match, or the typed lookup fails at runtime.
   */
  @NonNull
  public final CardView clDecrease;

  @NonNull
  public final CardView clIncrease;

  @NonNull
  public final CardView clMax;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivAddCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvGiftCategory;

  @NonNull
  public final RecyclerView rvGiftItems;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the given views without checking them. The parameter order must match the call in
   * bind(), because many arguments share a type and would be swapped silently.
   */
  public FragmentDonationSendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clDecrease, @NonNull CardView clIncrease, @NonNull CardView clMax,
      @NonNull EditText edtMessage, @NonNull ImageView ivAddCoin, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDecrease, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIncrease, @NonNull LinearLayout llCoin, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvGiftCategory, @NonNull RecyclerView rvGiftItems,
      @NonNull ScrollView scrollView, @NonNull TextView tvAmount, @NonNull TextView tvCoinBalance,
      @NonNull TextView tvDes, @NonNull TextView tvPrice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clDecrease = clDecrease;
    this.clIncrease = clIncrease;
    this.clMax = clMax;
    this.edtMessage = edtMessage;
    this.ivAddCoin = ivAddCoin;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivDecrease = ivDecrease;
    this.ivIcon = ivIcon;
    this.ivIncrease = ivIncrease;
    this.llCoin = llCoin;
    this.llPrice = llPrice;
    this.rvGiftCategory = rvGiftCategory;
    this.rvGiftItems = rvGiftItems;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvCoinBalance = tvCoinBalance;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout's root. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentDonationSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_donation_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing view. That id is reported, so
   * later missing ids stay hidden until it is restored.
   */
  @NonNull
  public static FragmentDonationSendingBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.clDecrease;
      CardView clDecrease = ViewBindings.findChildViewById(rootView, id);
      if (clDecrease == null) {
        break missingId;
      }

      id = R.id.clIncrease;
      CardView clIncrease = ViewBindings.findChildViewById(rootView, id);
      if (clIncrease == null) {
        break missingId;
      }

      id = R.id.clMax;
      CardView clMax = ViewBindings.findChildViewById(rootView, id);
      if (clMax == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivAddCoin;
      ImageView ivAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDecrease;
      ImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rvGiftCategory;
      RecyclerView rvGiftCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftCategory == null) {
        break missingId;
      }

      id = R.id.rvGiftItems;
      RecyclerView rvGiftItems = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftItems == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentDonationSendingBinding((ConstraintLayout) rootView, clDecrease, clIncrease,
          clMax, edtMessage, ivAddCoin, ivClose, ivCoin, ivDecrease, ivIcon, ivIncrease, llCoin,
          llPrice, rvGiftCategory, rvGiftItems, scrollView, tvAmount, tvCoinBalance, tvDes, tvPrice,
          tvSubmit);
    }
    // Throws Resources.NotFoundException instead of the intended message if id does not resolve to
    // a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
