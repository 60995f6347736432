/*
 * Static setters write the four injected adapters and the teaser listener straight into the
 * fragment's fields, so those fields must stay at least package-private for this same-package
 * class to reach them.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.adapter.BindableItemAdapter;

/**
 * The empty QualifierMetadata records that none of the five injected values carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class WatchDiscoverFragment_MembersInjector implements MembersInjector<WatchDiscoverFragment> {
  @Override
  public void injectMembers(WatchDiscoverFragment instance) {
    // Fields are injected through the static methods below.
  }

  /**
   * Four setters take the same BindableItemAdapter type, so swapping two of their calls would
   * still compile and put an adapter into the wrong field.
   */
  public static void injectHeroCarouselRowAdapter(WatchDiscoverFragment instance, BindableItemAdapter heroCarouselRowAdapter) {
    instance.heroCarouselRowAdapter = heroCarouselRowAdapter;
  }

  /**
   * The view model factory asks for this same listener type through its own provider; whether both
   * get one instance depends on that binding's scope, which this class does not set.
   */
  public static void injectTrackableTeaserEventListener(WatchDiscoverFragment instance,
      OnTrackableTeaserEventListener teaserEventListener) {
    instance.trackableTeaserEventListener = teaserEventListener;
  }

  public static void injectSkeletonHeroCarouselRowAdapter(WatchDiscoverFragment instance, BindableItemAdapter skeletonHeroCarouselRowAdapter) {
    instance.skeletonHeroCarouselRowAdapter = skeletonHeroCarouselRowAdapter;
  }

  public static void injectHighlightBannerAdapter(WatchDiscoverFragment instance,
      BindableItemAdapter highlightBannerAdapter) {
    instance.highlightBannerAdapter = highlightBannerAdapter;
  }

  public static void injectTeaserRowItemsAdapter(WatchDiscoverFragment instance,
      BindableItemAdapter teaserRowItemsAdapter) {
    instance.teaserRowItemsAdapter = teaserRowItemsAdapter;
  }
}
