/*
 * Builds AudiobooksFavoritesRepositoryImpl instances. get() pulls one image-size value and one
 * GraphQL data source from their providers and passes them to newInstance, which calls the
 * constructor. No scope is recorded, and newInstance uses new, so each get() call yields a
 * separate object.
 */
package de.elletec.plus.functionality.audiobooks.favorites.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes;
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudiobooksFavoritesRepositoryImpl_Factory implements Factory<AudiobooksFavoritesRepositoryImpl> {
  private Provider<AudiobookImageSizes> sizesProvider;

  private Provider<AudiobooksGraphQlDataSource> sourceProvider;

  @Override
  public AudiobooksFavoritesRepositoryImpl get() {
    // Arguments go in constructor order, sizes first and then source.
    return newInstance(sizesProvider.get(), sourceProvider.get());
  }

  public static AudiobooksFavoritesRepositoryImpl newInstance(AudiobookImageSizes sizes,
      AudiobooksGraphQlDataSource source) {
    return new AudiobooksFavoritesRepositoryImpl(sizes, source);
  }
}
