/*
 * Builds AudiobookPlayableMapper objects for Dagger from a CbcMapper and a DeezerMapper. The
 * constructor stores both providers. Every get() asks each provider for a value and passes both to
 * newInstance, which calls the mapper's constructor directly.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookPlayableMapper_Factory implements Factory<AudiobookPlayableMapper> {
  private Provider<CbcMapper> cbcMapperProvider;

  private Provider<DeezerMapper> deezerMapperProvider;

  public AudiobookPlayableMapper_Factory(Provider<CbcMapper> cbcMapperProvider,
      Provider<DeezerMapper> deezerMapperProvider) {
    this.cbcMapperProvider = cbcMapperProvider;
    this.deezerMapperProvider = deezerMapperProvider;
  }

  @Override
  public AudiobookPlayableMapper get() {
    // Providers are queried in constructor-argument order, cbc first. Whether each call yields a
    // new mapper or a shared one depends on how each provider is scoped.
    return newInstance(cbcMapperProvider.get(), deezerMapperProvider.get());
  }

  public static AudiobookPlayableMapper_Factory create(Provider<CbcMapper> cbcMapperProvider,
      Provider<DeezerMapper> deezerMapperProvider) {
    return new AudiobookPlayableMapper_Factory(cbcMapperProvider, deezerMapperProvider);
  }

  public static AudiobookPlayableMapper newInstance(CbcMapper cbcMapper,
      DeezerMapper deezerMapper) {
    return new AudiobookPlayableMapper(cbcMapper, deezerMapper);
  }
}
