/*
 * Builds MusicContextMenuViewModel objects that combine one runtime ContextMenuParams value with
 * twenty dependencies drawn from providers. The constructor only stores the providers, and nothing
 * is resolved until get is called. get asks each provider once and forwards everything to
 * newInstance, which calls the view model constructor.
 * MusicContextMenuViewModelAssistedFactory_Impl supplies the params at runtime, so this class
 * never obtains them itself. The twenty dependency types in get and newInstance are all distinct,
 * so reordering one side without the other fails to compile rather than silently swapping
 * dependencies.
 */
package de.elletec.plus.ui.mobile.music.contextmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.AddAlbumToFavoritesUseCase;
import de.elletec.plus.functionality.music.AddArtistToFavoritesUseCase;
import de.elletec.plus.functionality.music.AddPlaylistToFavoritesUseCase;
import de.elletec.plus.functionality.music.DeletePlaylistUseCase;
import de.elletec.plus.functionality.music.FetchTrackMixUseCase;
import de.elletec.plus.functionality.music.GetContextMenuActionsUseCase;
import de.elletec.plus.functionality.music.RemoveAlbumFromFavoritesUseCase;
import de.elletec.plus.functionality.music.RemoveArtistFromFavoritesUseCase;
import de.elletec.plus.functionality.music.RemovePlaylistFromFavoritesUseCase;
import de.elletec.plus.functionality.music.RemoveTracksFromPlaylistUseCase;
import de.elletec.plus.functionality.music.entities.ContextMenuParams;
import de.elletec.plus.functionality.music.mediaplayer.AddTrackToFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.MusicTrackFavoritesLocalCache;
import de.elletec.plus.functionality.music.mediaplayer.RemoveTrackFromFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase;
import de.elletec.plus.functionality.player.mediaplayer.AddToQueueUseCase;
import de.elletec.plus.functionality.player.mediaplayer.RemoveMediaAtUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase;
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase;

/**
 * Has no no-argument get, so it cannot serve as a plain provider. A view model can only be made by
 * passing a ContextMenuParams to get or to newInstance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicContextMenuViewModel_Factory {
  /**
   * Providers are final and set once in the constructor. Each field feeds exactly one view model
   * argument, in declaration order after params.
   */
  private final Provider<GetContextMenuActionsUseCase> getContextMenuActionsUseCaseProvider;

  private final Provider<RemoveTracksFromPlaylistUseCase> removeTracksFromPlaylistUseCaseProvider;

  private final Provider<DeletePlaylistUseCase> deletePlaylistUseCaseProvider;

  /**
   * The queue and playback dependencies, AddToQueueUseCase through RemoveMediaAtUseCase, come from
   * the player package rather than the music one, but they are resolved the same way.
   */
  private final Provider<AddToQueueUseCase> addToQueueUseCaseProvider;

  private final Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  private final Provider<RemoveMediaAtUseCase> removeMediaAtUseCaseProvider;

  private final Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider;

  /**
   * Favorites come in add/remove pairs for albums, playlists, artists and tracks, followed by the
   * generic add and delete favorite use cases. Every provider is resolved on each get, so both
   * halves of a pair are built even when a menu uses only one.
   */
  private final Provider<AddAlbumToFavoritesUseCase> addAlbumToFavoritesUseCaseProvider;

  private final Provider<RemoveAlbumFromFavoritesUseCase> removeAlbumFromFavoritesUseCaseProvider;

  private final Provider<AddPlaylistToFavoritesUseCase> addPlaylistToFavoritesUseCaseProvider;

  private final Provider<RemovePlaylistFromFavoritesUseCase> removePlaylistFromFavoritesUseCaseProvider;

  private final Provider<AddArtistToFavoritesUseCase> addArtistToFavoritesUseCaseProvider;

  private final Provider<RemoveArtistFromFavoritesUseCase> removeArtistFromFavoritesUseCaseProvider;

  private final Provider<AddTrackToFavoritesUseCase> addTrackToFavoritesUseCaseProvider;

  private final Provider<RemoveTrackFromFavoritesUseCase> removeTrackFromFavoritesUseCaseProvider;

  private final Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;

  private final Provider<FetchTrackMixUseCase> fetchTrackMixUseCaseProvider;

  /**
   * The one dependency that is not a use case. Because its provider is asked on every get, sharing
   * one cache across menus depends on the provider's binding, not on this factory.
   */
  private final Provider<MusicTrackFavoritesLocalCache> musicTrackFavoritesLocalCacheProvider;

  /**
   * The last provider, whose value becomes the final constructor argument.
   */
  private final Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Public so that other code can construct the factory with one provider per dependency. No
   * provider is called here, so building the factory does no dependency work.
   */
  public MusicContextMenuViewModel_Factory(
      Provider<GetContextMenuActionsUseCase> getContextMenuActionsUseCaseProvider,
      Provider<RemoveTracksFromPlaylistUseCase> removeTracksFromPlaylistUseCaseProvider,
      Provider<DeletePlaylistUseCase> deletePlaylistUseCaseProvider,
      Provider<AddToQueueUseCase> addToQueueUseCaseProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<RemoveMediaAtUseCase> removeMediaAtUseCaseProvider,
      Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider,
      Provider<AddAlbumToFavoritesUseCase> addAlbumToFavoritesUseCaseProvider,
      Provider<RemoveAlbumFromFavoritesUseCase> removeAlbumFromFavoritesUseCaseProvider,
      Provider<AddPlaylistToFavoritesUseCase> addPlaylistToFavoritesUseCaseProvider,
      Provider<RemovePlaylistFromFavoritesUseCase> removePlaylistFromFavoritesUseCaseProvider,
      Provider<AddArtistToFavoritesUseCase> addArtistToFavoritesUseCaseProvider,
      Provider<RemoveArtistFromFavoritesUseCase> removeArtistFromFavoritesUseCaseProvider,
      Provider<AddTrackToFavoritesUseCase> addTrackToFavoritesUseCaseProvider,
      Provider<RemoveTrackFromFavoritesUseCase> removeTrackFromFavoritesUseCaseProvider,
      Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<FetchTrackMixUseCase> fetchTrackMixUseCaseProvider,
      Provider<MusicTrackFavoritesLocalCache> musicTrackFavoritesLocalCacheProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    // Only stores references. A null provider is not noticed until get calls it.
    this.getContextMenuActionsUseCaseProvider = getContextMenuActionsUseCaseProvider;
    this.removeTracksFromPlaylistUseCaseProvider = removeTracksFromPlaylistUseCaseProvider;
    this.deletePlaylistUseCaseProvider = deletePlaylistUseCaseProvider;
    this.addToQueueUseCaseProvider = addToQueueUseCaseProvider;
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
    this.removeMediaAtUseCaseProvider = removeMediaAtUseCaseProvider;
    this.trackFavoredUseCaseProvider = trackFavoredUseCaseProvider;
    this.addAlbumToFavoritesUseCaseProvider = addAlbumToFavoritesUseCaseProvider;
    this.removeAlbumFromFavoritesUseCaseProvider = removeAlbumFromFavoritesUseCaseProvider;
    this.addPlaylistToFavoritesUseCaseProvider = addPlaylistToFavoritesUseCaseProvider;
    this.removePlaylistFromFavoritesUseCaseProvider = removePlaylistFromFavoritesUseCaseProvider;
    this.addArtistToFavoritesUseCaseProvider = addArtistToFavoritesUseCaseProvider;
    this.removeArtistFromFavoritesUseCaseProvider = removeArtistFromFavoritesUseCaseProvider;
    this.addTrackToFavoritesUseCaseProvider = addTrackToFavoritesUseCaseProvider;
    this.removeTrackFromFavoritesUseCaseProvider = removeTrackFromFavoritesUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.deleteFavoriteUseCaseProvider = deleteFavoriteUseCaseProvider;
    this.fetchTrackMixUseCaseProvider = fetchTrackMixUseCaseProvider;
    this.musicTrackFavoritesLocalCacheProvider = musicTrackFavoritesLocalCacheProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  /**
   * Resolves the providers left to right in constructor order, since Java evaluates arguments in
   * that order, so they are called in the same sequence every time. contextMenuParams passes
   * through unchanged and unchecked. For example, opening two menus calls get twice and asks each
   * of the twenty providers twice, 40 provider calls for two view models.
   */
  public MusicContextMenuViewModel get(ContextMenuParams contextMenuParams) {
    return newInstance(contextMenuParams, getContextMenuActionsUseCaseProvider.get(), removeTracksFromPlaylistUseCaseProvider.get(), deletePlaylistUseCaseProvider.get(), addToQueueUseCaseProvider.get(), startPlayableUseCaseProvider.get(), removeMediaAtUseCaseProvider.get(), trackFavoredUseCaseProvider.get(), addAlbumToFavoritesUseCaseProvider.get(), removeAlbumFromFavoritesUseCaseProvider.get(), addPlaylistToFavoritesUseCaseProvider.get(), removePlaylistFromFavoritesUseCaseProvider.get(), addArtistToFavoritesUseCaseProvider.get(), removeArtistFromFavoritesUseCaseProvider.get(), addTrackToFavoritesUseCaseProvider.get(), removeTrackFromFavoritesUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), deleteFavoriteUseCaseProvider.get(), fetchTrackMixUseCaseProvider.get(), musicTrackFavoritesLocalCacheProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  /**
   * Static and free of providers, it builds a view model from already resolved objects, so callers
   * can bypass the providers. It adds no validation, so nulls reach the constructor as passed.
   */
  public static MusicContextMenuViewModel newInstance(ContextMenuParams params,
      GetContextMenuActionsUseCase getContextMenuActionsUseCase,
      RemoveTracksFromPlaylistUseCase removeTracksFromPlaylistUseCase,
      DeletePlaylistUseCase deletePlaylistUseCase, AddToQueueUseCase addToQueueUseCase,
      StartPlayableUseCase startPlayableUseCase, RemoveMediaAtUseCase removeMediaAtUseCase,
      TrackFavoredUseCase trackFavoredUseCase,
      AddAlbumToFavoritesUseCase addAlbumToFavoritesUseCase,
      RemoveAlbumFromFavoritesUseCase removeAlbumFromFavoritesUseCase,
      AddPlaylistToFavoritesUseCase addPlaylistToFavoritesUseCase,
      RemovePlaylistFromFavoritesUseCase removePlaylistFromFavoritesUseCase,
      AddArtistToFavoritesUseCase addArtistToFavoritesUseCase,
      RemoveArtistFromFavoritesUseCase removeArtistFromFavoritesUseCase,
      AddTrackToFavoritesUseCase addTrackToFavoritesUseCase,
      RemoveTrackFromFavoritesUseCase removeTrackFromFavoritesUseCase,
      AddFavoriteUseCase addFavoriteUseCase, DeleteFavoriteUseCase deleteFavoriteUseCase,
      FetchTrackMixUseCase fetchTrackMixUseCase,
      MusicTrackFavoritesLocalCache musicTrackFavoritesLocalCache,
      SendErrorLogUseCase sendErrorLogUseCase) {
    // Argument order matches this method's parameter list one to one, with params first, giving 21
    // constructor arguments in total.
    return new MusicContextMenuViewModel(params, getContextMenuActionsUseCase, removeTracksFromPlaylistUseCase, deletePlaylistUseCase, addToQueueUseCase, startPlayableUseCase, removeMediaAtUseCase, trackFavoredUseCase, addAlbumToFavoritesUseCase, removeAlbumFromFavoritesUseCase, addPlaylistToFavoritesUseCase, removePlaylistFromFavoritesUseCase, addArtistToFavoritesUseCase, removeArtistFromFavoritesUseCase, addTrackToFavoritesUseCase, removeTrackFromFavoritesUseCase, addFavoriteUseCase, deleteFavoriteUseCase, fetchTrackMixUseCase, musicTrackFavoritesLocalCache, sendErrorLogUseCase);
  }
}
