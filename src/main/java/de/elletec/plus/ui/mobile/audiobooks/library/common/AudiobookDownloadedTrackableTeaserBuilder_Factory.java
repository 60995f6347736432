/*
 * Dagger factory for AudiobookDownloadedTrackableTeaserBuilder, which takes a Context and an
 * AudiobookMetadataMapper. The constructor or create() stores one provider per dependency. get()
 * pulls a value from each provider in constructor order and hands them to newInstance(), which
 * calls the builder's constructor.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobookDownloadedTrackableTeaserBuilder_Factory implements Factory<AudiobookDownloadedTrackableTeaserBuilder> {
  private Provider<Context> contextProvider;

  private Provider<AudiobookMetadataMapper> audiobookMetadataMapperProvider;

  public AudiobookDownloadedTrackableTeaserBuilder_Factory(Provider<Context> contextProvider,
      Provider<AudiobookMetadataMapper> audiobookMetadataMapperProvider) {
    this.contextProvider = contextProvider;
    this.audiobookMetadataMapperProvider = audiobookMetadataMapperProvider;
  }

  public static AudiobookDownloadedTrackableTeaserBuilder_Factory create(
      Provider<Context> contextProvider,
      Provider<AudiobookMetadataMapper> audiobookMetadataMapperProvider) {
    return new AudiobookDownloadedTrackableTeaserBuilder_Factory(contextProvider, audiobookMetadataMapperProvider);
  }

  @Override
  public AudiobookDownloadedTrackableTeaserBuilder get() {
    // Values are fetched on every call, so whether the context and mapper are shared depends on
    // the providers passed in, not on this factory.
    return newInstance(contextProvider.get(), audiobookMetadataMapperProvider.get());
  }

  public static AudiobookDownloadedTrackableTeaserBuilder newInstance(Context context,
      AudiobookMetadataMapper audiobookMetadataMapper) {
    return new AudiobookDownloadedTrackableTeaserBuilder(context, audiobookMetadataMapper);
  }
}
