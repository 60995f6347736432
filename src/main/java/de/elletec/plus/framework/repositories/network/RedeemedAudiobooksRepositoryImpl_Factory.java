/*
 * Supplies RedeemedAudiobooksRepositoryImpl from an AudiobooksGraphQlDataSource. The provider is
 * fixed by the public constructor, and get() resolves it and delegates construction to
 * newInstance.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RedeemedAudiobooksRepositoryImpl_Factory implements Factory<RedeemedAudiobooksRepositoryImpl> {
  /**
   * Final field, assigned once in the constructor.
   */
  private final Provider<AudiobooksGraphQlDataSource> sourceProvider;

  public RedeemedAudiobooksRepositoryImpl_Factory(Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RedeemedAudiobooksRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so the repository can be built directly from a data source already in hand.
   */
  public static RedeemedAudiobooksRepositoryImpl newInstance(AudiobooksGraphQlDataSource source) {
    return new RedeemedAudiobooksRepositoryImpl(source);
  }
}
