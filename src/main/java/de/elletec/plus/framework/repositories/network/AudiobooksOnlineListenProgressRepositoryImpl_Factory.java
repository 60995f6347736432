/*
 * Assembles AudiobooksOnlineListenProgressRepositoryImpl from two listen-progress sources of
 * different types: an AudiobooksListenProgressDataSource and an AudiobookListenProgressDataSource,
 * the latter held as the GraphQL source. Both providers are stored by the constructor or by
 * create. get() resolves them and passes them to newInstance in that order.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobookListenProgressDataSource;
import de.elletec.plus.interactor.datasources.AudiobooksListenProgressDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksOnlineListenProgressRepositoryImpl_Factory implements Factory<AudiobooksOnlineListenProgressRepositoryImpl> {
  /**
   * Supplies the AudiobooksListenProgressDataSource, which becomes the first constructor argument.
   */
  private Provider<AudiobooksListenProgressDataSource> sourceProvider;

  /**
   * Supplies the AudiobookListenProgressDataSource. Its type name differs from the field above
   * only by the plural, so check the imports when editing.
   */
  private Provider<AudiobookListenProgressDataSource> graphQlSourceProvider;

  public AudiobooksOnlineListenProgressRepositoryImpl_Factory(
      Provider<AudiobooksListenProgressDataSource> sourceProvider,
      Provider<AudiobookListenProgressDataSource> graphQlSourceProvider) {
    this.sourceProvider = sourceProvider;
    this.graphQlSourceProvider = graphQlSourceProvider;
  }

  public static AudiobooksOnlineListenProgressRepositoryImpl_Factory create(
      Provider<AudiobooksListenProgressDataSource> sourceProvider,
      Provider<AudiobookListenProgressDataSource> graphQlSourceProvider) {
    return new AudiobooksOnlineListenProgressRepositoryImpl_Factory(sourceProvider, graphQlSourceProvider);
  }

  @Override
  public AudiobooksOnlineListenProgressRepositoryImpl get() {
    // Order matters: source goes first and graphQlSource second, matching the parameters of
    // newInstance.
    return newInstance(sourceProvider.get(), graphQlSourceProvider.get());
  }

  public static AudiobooksOnlineListenProgressRepositoryImpl newInstance(
      AudiobooksListenProgressDataSource source,
      AudiobookListenProgressDataSource graphQlSource) {
    return new AudiobooksOnlineListenProgressRepositoryImpl(source, graphQlSource);
  }
}
