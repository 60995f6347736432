/*
 * Creates the repository this factory is parameterized with, backed by an
 * AudiobooksGraphQlDataSource. The constructor is private, so the factory can be obtained only
 * through create. get() then resolves the stored provider and forwards the value to newInstance,
 * which runs the repository constructor.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource;

/**
 * Scope metadata records Singleton, but enforcing it is left to the component, since get()
 * constructs a new repository on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerAudiobooksRepositoryImpl_Factory implements Factory<DeezerAudiobooksRepositoryImpl> {
  private Provider<AudiobooksGraphQlDataSource> sourceProvider;

  private DeezerAudiobooksRepositoryImpl_Factory(Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static DeezerAudiobooksRepositoryImpl_Factory create(Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    return new DeezerAudiobooksRepositoryImpl_Factory(sourceProvider);
  }

  @Override
  public DeezerAudiobooksRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static DeezerAudiobooksRepositoryImpl newInstance(AudiobooksGraphQlDataSource source) {
    return new DeezerAudiobooksRepositoryImpl(source);
  }
}
