/*
 * Implements ViewBinding around a single LinearLayout field, which getRoot returns as stored.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewArticlePaywallItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
