/*
 * Binds a layout whose root is itself a HeroTeaserCarousel. The root and the carousel field are
 * the same object, and no child lookup takes place. inflate builds the view and passes it to bind,
 * which only checks and casts it.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.common.R;
import de.elletec.plus.ui.mobile.common.heroteasercarousel.HeroTeaserCarousel;

public final class ItemHeroTeaserCarouselRowBinding implements ViewBinding {
  @NonNull
  private final HeroTeaserCarousel rootView;

  @NonNull
  public final HeroTeaserCarousel carousel;

  private ItemHeroTeaserCarouselRowBinding(@NonNull HeroTeaserCarousel rootView,
      @NonNull HeroTeaserCarousel carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public HeroTeaserCarousel getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroTeaserCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hero_teaser_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroTeaserCarouselRowBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with the message rootView, even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    HeroTeaserCarousel carousel = (HeroTeaserCarousel) rootView;

    return new ItemHeroTeaserCarouselRowBinding(carousel, carousel);
  }
}
