/*
 * Supplies AudiobooksDownloadsRowBinder objects, each wrapping one
 * AudiobookDownloadedTrackableTeaserBuilder. create() wraps a builder provider in a factory, and
 * get() pulls a builder from it and hands it to newInstance(), which calls the constructor. The
 * singleton scope metadata lets the graph keep a single binder.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedTrackableTeaserBuilder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksDownloadsRowBinder_Factory implements Factory<AudiobooksDownloadsRowBinder> {
  private Provider<AudiobookDownloadedTrackableTeaserBuilder> builderProvider;

  public AudiobooksDownloadsRowBinder_Factory(
      Provider<AudiobookDownloadedTrackableTeaserBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public AudiobooksDownloadsRowBinder get() {
    // The builder is fetched on each call rather than when the factory is built, so the provider
    // decides whether binders share a builder.
    return newInstance(builderProvider.get());
  }

  public static AudiobooksDownloadsRowBinder_Factory create(
      Provider<AudiobookDownloadedTrackableTeaserBuilder> builderProvider) {
    return new AudiobooksDownloadsRowBinder_Factory(builderProvider);
  }

  public static AudiobooksDownloadsRowBinder newInstance(
      AudiobookDownloadedTrackableTeaserBuilder builder) {
    return new AudiobooksDownloadsRowBinder(builder);
  }
}
