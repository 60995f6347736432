/*
 * Binds the item_highlight_banner_row layout, whose root is a HighlightBannerRow, and holds only
 * that root; inflate creates the view and hands it to bind, which wraps it.
 */
package de.elletec.plus.ui.mobile.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.banner.R;
import de.elletec.plus.ui.mobile.banner.highlight.teaser.HighlightBannerRow;

public final class ItemHighlightBannerRowBinding implements ViewBinding {
  @NonNull
  private final HighlightBannerRow rootView;

  private ItemHighlightBannerRowBinding(@NonNull HighlightBannerRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HighlightBannerRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new row itself rather than the parent, which
    // lets the row be added below and still passed to bind.
    View root = inflater.inflate(R.layout.item_highlight_banner_row, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightBannerRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHighlightBannerRowBinding((HighlightBannerRow) rootView);
  }
}
