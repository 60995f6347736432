/*
 * Supplies AudiobooksFavoritesRowBinder objects, each wrapping one
 * AudiobookTeaserWidgetTrackableTeaserBuilder. create() wraps a builder provider in a factory, and
 * get() pulls a builder and hands it to newInstance(), which calls the constructor. The singleton
 * scope metadata lets the graph keep one binder.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksFavoritesRowBinder_Factory implements Factory<AudiobooksFavoritesRowBinder> {
  private Provider<AudiobookTeaserWidgetTrackableTeaserBuilder> builderProvider;

  public AudiobooksFavoritesRowBinder_Factory(
      Provider<AudiobookTeaserWidgetTrackableTeaserBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static AudiobooksFavoritesRowBinder_Factory create(
      Provider<AudiobookTeaserWidgetTrackableTeaserBuilder> builderProvider) {
    return new AudiobooksFavoritesRowBinder_Factory(builderProvider);
  }

  @Override
  public AudiobooksFavoritesRowBinder get() {
    // The builder is resolved at call time, so whether binders share a builder depends on the
    // provider.
    return newInstance(builderProvider.get());
  }

  public static AudiobooksFavoritesRowBinder newInstance(
      AudiobookTeaserWidgetTrackableTeaserBuilder builder) {
    return new AudiobooksFavoritesRowBinder(builder);
  }
}
