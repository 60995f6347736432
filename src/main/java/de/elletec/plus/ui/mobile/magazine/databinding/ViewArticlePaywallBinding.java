/*
 * Binds an inflated paywall layout, whose root must be a LinearLayout, to typed references for its
 * seven text views. The static bind method looks up each child id in turn and stops at the first
 * one that is absent, turning it into a NullPointerException that names that resource. Only when
 * every lookup succeeds does it call the private constructor, which just stores the references.
 * Callers reach the container through getRoot and the text views through the public fields, and
 * instances share no state.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticlePaywallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvAlreadyHasAccount;

  @NonNull
  public final MaterialTextView tvInfoBuy;

  @NonNull
  public final MaterialTextView tvRestrictionBenefit1;

  @NonNull
  public final MaterialTextView tvRestrictionBenefit2;

  @NonNull
  public final MaterialTextView tvRestrictionBenefit3;

  @NonNull
  public final MaterialTextView tvRestrictionBody;

  @NonNull
  public final MaterialTextView tvRestrictionTitle;

  /**
   * Arguments are positional and all seven text views share one type, so this order must match the
   * call in bind; a swapped argument still compiles and silently binds the wrong view to a field.
   */
  private ViewArticlePaywallBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvAlreadyHasAccount, @NonNull MaterialTextView tvInfoBuy,
      @NonNull MaterialTextView tvRestrictionBenefit1,
      @NonNull MaterialTextView tvRestrictionBenefit2,
      @NonNull MaterialTextView tvRestrictionBenefit3,
      @NonNull MaterialTextView tvRestrictionBody, @NonNull MaterialTextView tvRestrictionTitle) {
    this.rootView = rootView;
    this.tvAlreadyHasAccount = tvAlreadyHasAccount;
    this.tvInfoBuy = tvInfoBuy;
    this.tvRestrictionBenefit1 = tvRestrictionBenefit1;
    this.tvRestrictionBenefit2 = tvRestrictionBenefit2;
    this.tvRestrictionBenefit3 = tvRestrictionBenefit3;
    this.tvRestrictionBody = tvRestrictionBody;
    this.tvRestrictionTitle = tvRestrictionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order. If both tvInfoBuy and tvRestrictionTitle are absent, the message
   * names tvInfoBuy, because the first failure breaks out of the block while id still holds that
   * value.
   */
  @NonNull
  public static ViewArticlePaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvAlreadyHasAccount;
      MaterialTextView tvAlreadyHasAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHasAccount == null) {
        break missingId;
      }

      id = R.id.tvInfoBuy;
      MaterialTextView tvInfoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBuy == null) {
        break missingId;
      }

      id = R.id.tvRestrictionBenefit1;
      MaterialTextView tvRestrictionBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionBenefit1 == null) {
        break missingId;
      }

      id = R.id.tvRestrictionBenefit2;
      MaterialTextView tvRestrictionBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionBenefit2 == null) {
        break missingId;
      }

      id = R.id.tvRestrictionBenefit3;
      MaterialTextView tvRestrictionBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionBenefit3 == null) {
        break missingId;
      }

      id = R.id.tvRestrictionBody;
      MaterialTextView tvRestrictionBody = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionBody == null) {
        break missingId;
      }

      id = R.id.tvRestrictionTitle;
      MaterialTextView tvRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even after
      // all seven children were found.
      return new ViewArticlePaywallBinding((LinearLayout) rootView, tvAlreadyHasAccount, tvInfoBuy,
          tvRestrictionBenefit1, tvRestrictionBenefit2, tvRestrictionBenefit3, tvRestrictionBody,
          tvRestrictionTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
