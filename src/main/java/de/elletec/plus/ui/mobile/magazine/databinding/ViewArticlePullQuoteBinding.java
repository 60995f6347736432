/*
 * Binds a pull-quote layout with a ConstraintLayout root to its opening quotation-mark image and
 * two text views. inflate builds the view from view_article_pull_quote without attaching it,
 * optionally adds it to the parent itself, and then hands the root to bind. bind resolves the
 * three children in order and throws a NullPointerException naming the first missing id.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticlePullQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuotationMarkStart;

  @NonNull
  public final MaterialTextView tvCredit;

  @NonNull
  public final MaterialTextView tvPullQuote;

  private ViewArticlePullQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuotationMarkStart, @NonNull MaterialTextView tvCredit,
      @NonNull MaterialTextView tvPullQuote) {
    this.rootView = rootView;
    this.ivQuotationMarkStart = ivQuotationMarkStart;
    this.tvCredit = tvCredit;
    this.tvPullQuote = tvPullQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false makes the inflater return the new root rather than the
   * parent, which bind needs; attachment is done separately below. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ViewArticlePullQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_pull_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticlePullQuoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivQuotationMarkStart;
      ImageView ivQuotationMarkStart = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotationMarkStart == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      MaterialTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvPullQuote;
      MaterialTextView tvPullQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvPullQuote == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ViewArticlePullQuoteBinding((ConstraintLayout) rootView, ivQuotationMarkStart,
          tvCredit, tvPullQuote);
    }
    // id still holds the id whose lookup returned null, for example tvCredit when only the image
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
