/*
 * Turns the most recent re-access record stored for a profile into a player configuration by
 * rebuilding the playable content that record points to. Each emission of the observed records
 * goes through toPlaybackConfig, which parses the record's player type, branches on its Deezer
 * pagination context and media type, and then fetches tracks or an audiobook. Most fetches read
 * the connectivity state once and choose local music or offline audiobook stores when it is not
 * true, and the GraphQL API or audiobook use case otherwise. The remaining methods hand refresh
 * and re-access requests straight to the datasource.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.entities.ReAccessMedia
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.DetermineMostCurrentListenProgressUseCase
import de.elletec.plus.functionality.audiobooks.offline.mapper.OfflineAudiobookMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineAudiobook
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookPlayableMapper
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.abstractions.ReAccessMediaRepository
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerPlayableType
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapPlaylistTracksPage
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapSmartPlaylistTracksPage
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import de.elletec.plus.interactor.datasources.ReAccessMediaDatasource
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class ReAccessMediaRepositoryImpl @Inject constructor(private val reAccessMediaDatasource: ReAccessMediaDatasource, private val deezerGraphQlDataSource: DeezerGraphQlDataSource, private val localMusicDatasource: LocalMusicDatasource, private val connectivityStateUseCase: GetConnectivityStateUseCase, private val getAudiobookUseCase: GetAudiobookUseCase, private val audiobookPlayableMapper: AudiobookPlayableMapper, private val audiobookMapper: AudiobookMapper, private val offlineAudiobookRepository: OfflineAudiobookRepository, private val offlineAudiobookMapper: OfflineAudiobookMapper, private val getSelectedProfileUseCase: GetSelectedProfileUseCase, private val determineMostCurrentListenProgressUseCase: DetermineMostCurrentListenProgressUseCase) : ReAccessMediaRepository {
  /**
   * Only the first element of each emitted list is used. An empty list emits null, and so does a
   * record whose playable cannot be rebuilt. The suspending lookups run again for every emission
   * of the datasource.
   */
  override fun getReAccessMediaData(profileId: String): Flow<MediaPlayer.PlaybackConfig?> = reAccessMediaDatasource.observeMediaAccess(profileId).map {
    reAccessMedia -> reAccessMedia.firstOrNull()?.toPlaybackConfig(profileId)
  }

  override suspend fun reAccessAll() {
    reAccessMediaDatasource.refreshMediaAccess()
  }

  override suspend fun reAccessMedia(profileId: String) {
    reAccessMediaDatasource.reAccessMedia(profileId)
  }

  /**
   * The config is forwarded as given together with the profile; nothing is rebuilt or checked
   * here.
   */
  override suspend fun reAccessWithConfig(config: MediaPlayer.PlaybackConfig, profileId: String) {
    reAccessMediaDatasource.reAccessMediaForPlayback(config, profileId)
  }

  /**
   * An album context can hold either a music album or an audiobook, and the media type decides
   * which. A null or any other media type gives null.
   */
  private suspend fun getAlbumMediaPlayable(playableContext: DeezerPaginationPlayableContext.Album, mediaType: MediaType?, profileId: String): MediaPlayerPlayable? {
    return when (mediaType) {
      MediaType.ALBUM -> {
        // A null track list, for example offline with no stored album state, gives no playable at
        // all rather than an empty queue.
        val tracks = getAlbumTrackList(playableContext, profileId) ?: return null
        MediaPlayerPlayable.Deezer(playableContext, tracks.toRawTracks())
      }
      MediaType.AUDIOBOOK -> getAudiobookPlayable(playableContext)
      else -> null
    }
  }

  private suspend fun getAlbumTrackList(playableContext: DeezerPaginationPlayableContext.Album, profileId: String?): List<Track>? {
    // The check is "!= true", so both false and an unknown (null) connectivity state take the
    // offline path. Offline, a null profileId or a missing stored state ends with null.
    return if (connectivityStateUseCase.observeConnectivityState().first() != true) {
      val offlineAlbum = profileId?.let {
        localMusicDatasource.observePlaylistState(playableContext.albumId, it).first()
      } ?: return null
      // The stored state supplies track ids, and these are resolved locally with an album track
      // context.
      localMusicDatasource.observeTracks(offlineAlbum.trackIds, TrackContext(playableContext.albumId, MediaType.ALBUM)).first()
    } else {
      // Online, only the first emission of the data flow is read. A null emission or null data
      // gives null.
      deezerGraphQlDataSource.getAlbumTracks(playableContext.albumId, null).dataFlow().first()?.data
    }
  }

  private suspend fun getAudiobookPlayable(playableContext: DeezerPaginationPlayableContext.Album): MediaPlayerPlayable? {
    // The audiobook is addressed by the album id, so album id 42 gives
    // "rrn:audiobooks:deezer:title:42".
    val audiobookRrn = "rrn:audiobooks:deezer:title:${playableContext.albumId}"
    return if (connectivityStateUseCase.observeConnectivityState().first() != true) {
      // Offline needs both a stored audiobook and a selected profile; if either is missing, the
      // result is null.
      val offlineAudiobook = offlineAudiobookRepository.observeAudiobook(Rrn(audiobookRrn)).first()
        ?: return null
      val profile = getSelectedProfileUseCase.getSelectedProfile().first() ?: return null
      val audiobook = getOfflineAudiobook(offlineAudiobook, profile)
      // The offline branch passes true to createConfiguration and the online branch passes false;
      // the config's playable, possibly null, is the result.
      audiobookPlayableMapper.createConfiguration(audiobook, true)?.playable
    } else {
      getAudiobookUseCase.getAudiobook(audiobookRrn).dataFlow().first()?.data?.let {
        audiobookPlayableMapper.createConfiguration(audiobookMapper(it), false)?.playable
      }
    }
  }

  private suspend fun ReAccessMedia.getMediaPlayable(profileId: String): MediaPlayerPlayable? {
    // valueOf throws IllegalArgumentException when the stored string matches no enum constant, and
    // that exception escapes the mapping in getReAccessMediaData.
    val mediaPlayableType = MediaPlayerPlayableType.valueOf(mediaPlayerPlayableType)
    return when (mediaPlayableType) {
      MediaPlayerPlayableType.DEEZER -> {
        // Only the DEEZER player type is rebuilt. Every other type, and any context that is not
        // one of the four listed, gives null.
        when (val playableContext = deezerPaginationPlayableContext) {
          is DeezerPaginationPlayableContext.Album -> getAlbumMediaPlayable(playableContext, mediaType, profileId)
          is DeezerPaginationPlayableContext.Playlist -> getPlaylistMediaPlayable(playableContext, profileId)
          is DeezerPaginationPlayableContext.SmartPlaylist -> getSmartPlaylistMediaPlayable(playableContext)
          is DeezerPaginationPlayableContext.Undefined -> getUndefinedMediaPlayable(this)
          else -> null
        }
      }
      else -> null
    }
  }

  private suspend fun getOfflineAudiobook(offlineAudiobook: OfflineAudiobook, profile: Profile): de.elletec.plus.functionality.audiobooks.player.model.Audiobook {
    // Progress is worked out for the given profile and audiobook. The favorite flag is always set
    // to false for the offline copy.
    val mostCurrentProgress = determineMostCurrentListenProgressUseCase.determineMostCurrentProgress(profile, offlineAudiobook.rrn)
    val internalAudiobook = offlineAudiobookMapper.toAudiobook(offlineAudiobook, mostCurrentProgress, Audiobook.Favorite(false))
    return audiobookMapper(internalAudiobook)
  }

  private suspend fun getPlaylistMediaPlayable(playableContext: DeezerPaginationPlayableContext.Playlist, profileId: String): MediaPlayerPlayable.Deezer? {
    val tracks = getPlaylistTrackList(playableContext, profileId) ?: return null
    return MediaPlayerPlayable.Deezer(playableContext, tracks.toRawTracks())
  }

  private suspend fun getPlaylistTrackList(playableContext: DeezerPaginationPlayableContext.Playlist, profileId: String?): List<Track>? {
    // Offline rules are the same as for albums: false or unknown connectivity and a profileId are
    // required. Here the stored state is read with observeAlbumState and its track objects are
    // reduced to ids.
    return if (connectivityStateUseCase.observeConnectivityState().first() != true) {
      val offlinePlaylist = profileId?.let {
        localMusicDatasource.observeAlbumState(playableContext.playlistId, it).first()
      } ?: return null
      localMusicDatasource.observeTracks(offlinePlaylist.tracks.map { it.id }, TrackContext(playableContext.playlistId, MediaType.PLAYLIST)).first()
    } else {
      // Online, the playlist's sort order is forwarded, and the first page is mapped with the
      // playlist id before its data is taken.
      deezerGraphQlDataSource.getPlaylistTracks(playableContext.playlistId, null, playableContext.orderDescending).dataFlow().first()?.mapPlaylistTracksPage(playableContext.playlistId)?.data
    }
  }

  private suspend fun getSmartPlaylistMediaPlayable(playableContext: DeezerPaginationPlayableContext.SmartPlaylist): MediaPlayerPlayable.Deezer? {
    // Smart playlists are always fetched online, with no connectivity check, and a null page or
    // null data gives null.
    val tracks = deezerGraphQlDataSource.getSmartPlaylistTracks(playableContext.smartPlaylistId, null).dataFlow().first()?.mapSmartPlaylistTracksPage(playableContext.smartPlaylistId)?.data ?: return null
    return MediaPlayerPlayable.Deezer(playableContext, tracks.toRawTracks())
  }

  private suspend fun getUndefinedMediaPlayable(reAccessMedia: ReAccessMedia): MediaPlayerPlayable.Deezer? {
    val tracks = when (reAccessMedia.mediaType) {
      MediaType.TRACK -> {
        // Unlike the other branches, the test here is "== true", so unknown connectivity still
        // ends on the local path. The record's queue of ids is fetched in both cases, and offline
        // no track context is given.
        if (connectivityStateUseCase.observeConnectivityState().first() == true) {
          deezerGraphQlDataSource.getTracks(reAccessMedia.queue).dataFlow().first()
        } else {
          localMusicDatasource.observeTracks(reAccessMedia.queue, null).first()
        }
      }
      MediaType.ARTIST -> {
        // Artist playback needs the container id and always asks the API for the artist's top
        // tracks. A missing artist gives null.
        val containerId = reAccessMedia.containerId ?: return null
        val container = deezerGraphQlDataSource.getArtist(containerId).dataFlow().first()?.artist?.artistFromArtistQuery()
        container?.topTracks
      }
      // For flows only the availability of the data is checked; the queue starts empty.
      MediaType.DEEZER_FLOW_MOOD -> {
        // The mood id comes from flowConfigId. A null first emission gives null, so no playable is
        // built.
        val moodId = reAccessMedia.flowConfigId ?: return null
        deezerGraphQlDataSource.fetchUserFlowMoodsTracks(moodId).dataFlow().first()?.let { emptyList<Track>() }
      }
      MediaType.FLOW -> deezerGraphQlDataSource.fetchUserFlowTracks().dataFlow().first()?.let { emptyList<Track>() }
      else -> null
    }
    // Null tracks give a null playable, which makes toPlaybackConfig return null. Otherwise the
    // queue uses the Undefined context.
    return tracks?.let { MediaPlayerPlayable.Deezer(DeezerPaginationPlayableContext.Undefined, it.toRawTracks()) }
  }

  private suspend fun ReAccessMedia.toPlaybackConfig(profileId: String): MediaPlayer.PlaybackConfig? {
    val playable = getMediaPlayable(profileId) ?: return null
    // The record's playback settings are copied field by field. Only the playable is rebuilt, and
    // the whole config is null when it cannot be.
    return MediaPlayer.PlaybackConfig(playable, headless, startPlayback, isFlow, flowConfigId, initialIndex, shuffleMode, startAtTime, isOffline)
  }

  // The player queues tracks by id, media id and context.
  private fun List<Track>.toRawTracks() = map { RawTrack(it.id, it.media?.id, it.context) }
}
