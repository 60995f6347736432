/*
 * Creates MusicPlayerQueueViewModel from sixteen dependencies: fourteen types named as use cases,
 * one teaser event listener and one favorites cache. The constructor and create store one provider
 * per dependency; get resolves all sixteen in declared order and hands them to newInstance, which
 * calls the view model constructor in the same order. Nothing is cached, so every get returns a
 * new view model. The empty scope and qualifier metadata mark the binding as unscoped and
 * unqualified.
 */
package de.elletec.plus.ui.mobile.music.player.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.GetMusicImagePathUseCase;
import de.elletec.plus.functionality.music.GetTrackUseCase;
import de.elletec.plus.functionality.music.mediaplayer.AddTrackToFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.GetMusicQueueLengthUseCase;
import de.elletec.plus.functionality.music.mediaplayer.GetMusicQueueTracksDataSourceUseCase;
import de.elletec.plus.functionality.music.mediaplayer.LoadMoreContentIntoPlayerUseCase;
import de.elletec.plus.functionality.music.mediaplayer.MusicTrackFavoritesLocalCache;
import de.elletec.plus.functionality.music.mediaplayer.RemoveTrackFromFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase;
import de.elletec.plus.functionality.player.mediaplayer.ClearQueueUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GoToMediaItemUseCase;
import de.elletec.plus.functionality.player.mediaplayer.RemoveMediaAtUseCase;
import de.elletec.plus.functionality.player.mediaplayer.ReorderTrackUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicPlayerQueueViewModel_Factory implements Factory<MusicPlayerQueueViewModel> {
  /**
   * Providers keep dependencies unresolved; nothing is looked up until get runs, so building the
   * factory creates no dependencies.
   */
  private Provider<GoToMediaItemUseCase> goToMediaItemUseCase;

  private Provider<ClearQueueUseCase> clearQueueUseCase;

  private Provider<RemoveMediaAtUseCase> removeMediaAtUseCase;

  private Provider<ReorderTrackUseCase> reorderTrackUseCase;

  private Provider<GetMusicImagePathUseCase> musicImagePathUseCase;

  /**
   * Current media info and the player state provider further down are separate dependencies, each
   * resolved on its own in every get.
   */
  private Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCase;

  private Provider<GetMusicQueueTracksDataSourceUseCase> queueTracksDataSourceUseCase;

  private Provider<GetMusicQueueLengthUseCase> queueLengthUseCase;

  /**
   * The only listener among the dependencies; it is the ninth argument, between queue length and
   * player state, in every parameter list here.
   */
  private Provider<OnTrackableTeaserEventListener> teaserEventListener;

  private Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCase;

  /**
   * The three favorites use cases travel as separate arguments, eleventh to thirteenth, each with
   * its own provider.
   */
  private Provider<AddTrackToFavoritesUseCase> addTrackToFavoritesUseCase;

  private Provider<RemoveTrackFromFavoritesUseCase> removeTrackFromFavoritesUseCase;

  private Provider<TrackFavoredUseCase> trackFavoredUseCase;

  private Provider<LoadMoreContentIntoPlayerUseCase> loadMoreContentUseCase;

  private Provider<GetTrackUseCase> trackUseCase;

  /**
   * The cache is the last of the sixteen arguments in every signature, placed after the track use
   * case rather than next to the favorites use cases.
   */
  private Provider<MusicTrackFavoritesLocalCache> favoritesLocalCache;

  /**
   * Stores the sixteen providers without checking them, so a null provider is only noticed when
   * get calls it.
   */
  public MusicPlayerQueueViewModel_Factory(Provider<GoToMediaItemUseCase> goToMediaItemUseCase,
      Provider<ClearQueueUseCase> clearQueueUseCase,
      Provider<RemoveMediaAtUseCase> removeMediaAtUseCase,
      Provider<ReorderTrackUseCase> reorderTrackUseCase,
      Provider<GetMusicImagePathUseCase> musicImagePathUseCase,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCase,
      Provider<GetMusicQueueTracksDataSourceUseCase> queueTracksDataSourceUseCase,
      Provider<GetMusicQueueLengthUseCase> queueLengthUseCase,
      Provider<OnTrackableTeaserEventListener> teaserEventListener,
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCase,
      Provider<AddTrackToFavoritesUseCase> addTrackToFavoritesUseCase,
      Provider<RemoveTrackFromFavoritesUseCase> removeTrackFromFavoritesUseCase,
      Provider<TrackFavoredUseCase> trackFavoredUseCase,
      Provider<LoadMoreContentIntoPlayerUseCase> loadMoreContentUseCase,
      Provider<GetTrackUseCase> trackUseCase,
      Provider<MusicTrackFavoritesLocalCache> favoritesLocalCache) {
    // Each assignment pairs a provider with the field of the same name; no provider is called
    // here.
    this.goToMediaItemUseCase = goToMediaItemUseCase;
    this.clearQueueUseCase = clearQueueUseCase;
    this.removeMediaAtUseCase = removeMediaAtUseCase;
    this.reorderTrackUseCase = reorderTrackUseCase;
    this.musicImagePathUseCase = musicImagePathUseCase;
    this.currentPlayingMediaInfoUseCase = currentPlayingMediaInfoUseCase;
    this.queueTracksDataSourceUseCase = queueTracksDataSourceUseCase;
    this.queueLengthUseCase = queueLengthUseCase;
    this.teaserEventListener = teaserEventListener;
    this.mediaPlayerStateUseCase = mediaPlayerStateUseCase;
    this.addTrackToFavoritesUseCase = addTrackToFavoritesUseCase;
    this.removeTrackFromFavoritesUseCase = removeTrackFromFavoritesUseCase;
    this.trackFavoredUseCase = trackFavoredUseCase;
    this.loadMoreContentUseCase = loadMoreContentUseCase;
    this.trackUseCase = trackUseCase;
    this.favoritesLocalCache = favoritesLocalCache;
  }

  /**
   * Static counterpart of the constructor, with the same parameters and the same lack of checks.
   */
  public static MusicPlayerQueueViewModel_Factory create(
      Provider<GoToMediaItemUseCase> goToMediaItemUseCase,
      Provider<ClearQueueUseCase> clearQueueUseCase,
      Provider<RemoveMediaAtUseCase> removeMediaAtUseCase,
      Provider<ReorderTrackUseCase> reorderTrackUseCase,
      Provider<GetMusicImagePathUseCase> musicImagePathUseCase,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCase,
      Provider<GetMusicQueueTracksDataSourceUseCase> queueTracksDataSourceUseCase,
      Provider<GetMusicQueueLengthUseCase> queueLengthUseCase,
      Provider<OnTrackableTeaserEventListener> teaserEventListener,
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCase,
      Provider<AddTrackToFavoritesUseCase> addTrackToFavoritesUseCase,
      Provider<RemoveTrackFromFavoritesUseCase> removeTrackFromFavoritesUseCase,
      Provider<TrackFavoredUseCase> trackFavoredUseCase,
      Provider<LoadMoreContentIntoPlayerUseCase> loadMoreContentUseCase,
      Provider<GetTrackUseCase> trackUseCase,
      Provider<MusicTrackFavoritesLocalCache> favoritesLocalCache) {
    // Returns a new factory on each call; nothing here caches factories.
    return new MusicPlayerQueueViewModel_Factory(goToMediaItemUseCase, clearQueueUseCase, removeMediaAtUseCase, reorderTrackUseCase, musicImagePathUseCase, currentPlayingMediaInfoUseCase, queueTracksDataSourceUseCase, queueLengthUseCase, teaserEventListener, mediaPlayerStateUseCase, addTrackToFavoritesUseCase, removeTrackFromFavoritesUseCase, trackFavoredUseCase, loadMoreContentUseCase, trackUseCase, favoritesLocalCache);
  }

  /**
   * Each call builds a new view model from freshly resolved dependencies; keeping one per screen
   * is left to whatever holds this factory.
   */
  @Override
  public MusicPlayerQueueViewModel get() {
    // Resolves the providers left to right in field order; if one fails, the later ones are never
    // called and no view model is built.
    return newInstance(goToMediaItemUseCase.get(), clearQueueUseCase.get(), removeMediaAtUseCase.get(), reorderTrackUseCase.get(), musicImagePathUseCase.get(), currentPlayingMediaInfoUseCase.get(), queueTracksDataSourceUseCase.get(), queueLengthUseCase.get(), teaserEventListener.get(), mediaPlayerStateUseCase.get(), addTrackToFavoritesUseCase.get(), removeTrackFromFavoritesUseCase.get(), trackFavoredUseCase.get(), loadMoreContentUseCase.get(), trackUseCase.get(), favoritesLocalCache.get());
  }

  /**
   * Accepts already-resolved dependencies for callers that build the view model without providers;
   * every parameter type is distinct, so arguments in the wrong order fail to compile instead of
   * wiring the wrong use case.
   */
  public static MusicPlayerQueueViewModel newInstance(GoToMediaItemUseCase goToMediaItemUseCase,
      ClearQueueUseCase clearQueueUseCase, RemoveMediaAtUseCase removeMediaAtUseCase,
      ReorderTrackUseCase reorderTrackUseCase, GetMusicImagePathUseCase musicImagePathUseCase,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      GetMusicQueueTracksDataSourceUseCase queueTracksDataSourceUseCase,
      GetMusicQueueLengthUseCase queueLengthUseCase,
      OnTrackableTeaserEventListener teaserEventListener,
      GetMediaPlayerStateUseCase mediaPlayerStateUseCase,
      AddTrackToFavoritesUseCase addTrackToFavoritesUseCase,
      RemoveTrackFromFavoritesUseCase removeTrackFromFavoritesUseCase,
      TrackFavoredUseCase trackFavoredUseCase, LoadMoreContentIntoPlayerUseCase loadMoreContentUseCase,
      GetTrackUseCase trackUseCase, MusicTrackFavoritesLocalCache favoritesLocalCache) {
    // Forwards the arguments unchanged, so any null passed in reaches the view model constructor
    // as it is.
    return new MusicPlayerQueueViewModel(goToMediaItemUseCase, clearQueueUseCase, removeMediaAtUseCase, reorderTrackUseCase, musicImagePathUseCase, currentPlayingMediaInfoUseCase, queueTracksDataSourceUseCase, queueLengthUseCase, teaserEventListener, mediaPlayerStateUseCase, addTrackToFavoritesUseCase, removeTrackFromFavoritesUseCase, trackFavoredUseCase, loadMoreContentUseCase, trackUseCase, favoritesLocalCache);
  }
}
