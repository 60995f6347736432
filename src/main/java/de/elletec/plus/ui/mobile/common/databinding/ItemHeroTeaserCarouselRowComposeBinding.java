/*
 * Binds a layout whose root is itself a ComposeView. getRoot and the composeView field return one
 * object, and no child lookup happens. inflate builds the view from the layout resource and passes
 * it to bind, which only checks and casts it.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemHeroTeaserCarouselRowComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemHeroTeaserCarouselRowComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroTeaserCarouselRowComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hero_teaser_carousel_row_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroTeaserCarouselRowComposeBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail immediately with the message rootView, despite the
    // non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ComposeView throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new ItemHeroTeaserCarouselRowComposeBinding(composeView, composeView);
  }
}
