/*
 * Produces MusicTrackFavoritesLocalCache objects backed by a GetTrackUseCase. get() resolves that
 * use case, and newInstance constructs the cache with it.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.GetTrackUseCase;

/**
 * The factory holds no instance itself, and scope metadata is empty, so each get() returns a
 * separate cache object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicTrackFavoritesLocalCache_Factory implements Factory<MusicTrackFavoritesLocalCache> {
  private final Provider<GetTrackUseCase> getTrackUseCaseProvider;

  public MusicTrackFavoritesLocalCache_Factory(
      Provider<GetTrackUseCase> getTrackUseCaseProvider) {
    this.getTrackUseCaseProvider = getTrackUseCaseProvider;
  }

  @Override
  public MusicTrackFavoritesLocalCache get() {
    return newInstance(getTrackUseCaseProvider.get());
  }

  public static MusicTrackFavoritesLocalCache newInstance(GetTrackUseCase getTrackUseCase) {
    return new MusicTrackFavoritesLocalCache(getTrackUseCase);
  }
}
