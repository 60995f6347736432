/*
 * Builds PrhAudiobooksRepositoryImpl instances backed by an AudiobooksGraphQlDataSource. The
 * factory takes the provider through its public constructor or through create. get() resolves it
 * when called and passes the result to newInstance, which runs the repository constructor.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource;

/**
 * Singleton is recorded as scope metadata, but get() returns a new repository on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrhAudiobooksRepositoryImpl_Factory implements Factory<PrhAudiobooksRepositoryImpl> {
  private Provider<AudiobooksGraphQlDataSource> sourceProvider;

  public PrhAudiobooksRepositoryImpl_Factory(Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PrhAudiobooksRepositoryImpl_Factory create(
      Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    return new PrhAudiobooksRepositoryImpl_Factory(sourceProvider);
  }

  @Override
  public PrhAudiobooksRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static PrhAudiobooksRepositoryImpl newInstance(AudiobooksGraphQlDataSource source) {
    return new PrhAudiobooksRepositoryImpl(source);
  }
}
