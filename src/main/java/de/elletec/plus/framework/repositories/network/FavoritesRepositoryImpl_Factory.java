/*
 * Builds FavoritesRepositoryImpl from three data sources: a core GraphQL source, a music GraphQL
 * source and a local profile source. The constructor is private, so only create can make the
 * factory, which keeps one provider per source. get() resolves all three and passes them to
 * newInstance, which calls the repository constructor in the order core, music, local profile.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource;
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

/**
 * Singleton appears only as metadata; this class does not hold on to a built repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoritesRepositoryImpl_Factory implements Factory<FavoritesRepositoryImpl> {
  private Provider<CoreGraphQlDataSource> coreSourceProvider;

  private Provider<MusicGraphQlDataSource> musicSourceProvider;

  /**
   * Provider for the local profile source, the third and last constructor argument.
   */
  private Provider<LocalProfileDataSource> localProfileSourceProvider;

  private FavoritesRepositoryImpl_Factory(Provider<CoreGraphQlDataSource> coreSourceProvider,
      Provider<MusicGraphQlDataSource> musicSourceProvider,
      Provider<LocalProfileDataSource> localProfileSourceProvider) {
    this.coreSourceProvider = coreSourceProvider;
    this.musicSourceProvider = musicSourceProvider;
    this.localProfileSourceProvider = localProfileSourceProvider;
  }

  public static FavoritesRepositoryImpl_Factory create(
      Provider<CoreGraphQlDataSource> coreSourceProvider,
      Provider<MusicGraphQlDataSource> musicSourceProvider,
      Provider<LocalProfileDataSource> localProfileSourceProvider) {
    return new FavoritesRepositoryImpl_Factory(coreSourceProvider, musicSourceProvider, localProfileSourceProvider);
  }

  @Override
  public FavoritesRepositoryImpl get() {
    // The providers are read on every call, so the repository receives whatever each provider
    // returns at that moment.
    return newInstance(coreSourceProvider.get(), musicSourceProvider.get(), localProfileSourceProvider.get());
  }

  public static FavoritesRepositoryImpl newInstance(CoreGraphQlDataSource coreSource,
      MusicGraphQlDataSource musicSource, LocalProfileDataSource localProfileSource) {
    return new FavoritesRepositoryImpl(coreSource, musicSource, localProfileSource);
  }
}
