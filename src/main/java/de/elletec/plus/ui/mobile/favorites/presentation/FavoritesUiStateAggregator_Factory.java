package de.elletec.plus.ui.mobile.favorites.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Every get() returns a fresh FavoritesUiStateAggregator, since nothing is cached; the aggregator
 * takes no dependencies, so creation cannot fail on a missing binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FavoritesUiStateAggregator_Factory implements Factory<FavoritesUiStateAggregator> {
  @Override
  public FavoritesUiStateAggregator get() {
    return newInstance();
  }

  public static FavoritesUiStateAggregator newInstance() {
    return new FavoritesUiStateAggregator();
  }

  private static final class InstanceHolder {
    static final FavoritesUiStateAggregator_Factory INSTANCE = new FavoritesUiStateAggregator_Factory();
  }
}
