package de.elletec.plus.ui.mobile.favorites.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a UiStateAggregator from one favorites and one downloads aggregator, drawing both anew
 * from their providers on every get().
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
public final class UiStateAggregator_Factory implements Factory<UiStateAggregator> {
  private Provider<FavoritesUiStateAggregator> favoritesUiStateAggregatorProvider;

  private Provider<DownloadsUiStateAggregator> downloadsUiStateAggregatorProvider;

  public UiStateAggregator_Factory(
      Provider<FavoritesUiStateAggregator> favoritesUiStateAggregatorProvider,
      Provider<DownloadsUiStateAggregator> downloadsUiStateAggregatorProvider) {
    this.favoritesUiStateAggregatorProvider = favoritesUiStateAggregatorProvider;
    this.downloadsUiStateAggregatorProvider = downloadsUiStateAggregatorProvider;
  }

  @Override
  public UiStateAggregator get() {
    return newInstance(favoritesUiStateAggregatorProvider.get(), downloadsUiStateAggregatorProvider.get());
  }

  // Static, so callers that already hold both aggregators can build one without going through the
  // providers.
  public static UiStateAggregator newInstance(
      FavoritesUiStateAggregator favoritesUiStateAggregator,
      DownloadsUiStateAggregator downloadsUiStateAggregator) {
    return new UiStateAggregator(favoritesUiStateAggregator, downloadsUiStateAggregator);
  }
}
