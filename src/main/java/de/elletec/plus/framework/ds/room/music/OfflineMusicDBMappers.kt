/*
 * Converts music entities to offline rows and back, dropping what the rows cannot hold. Tracks,
 * playlists and albums each have a toDb mapper and a reverse mapper. Playlists and albums are
 * stored under the profile passed in, with the current time in milliseconds, as text, as their
 * download date. Restored objects fill unstored fields with empty strings, zeros, false or null,
 * so a round trip loses data such as a playlist's description or a track's album id.
 */
package de.elletec.plus.framework.ds.room.music

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext

/**
 * Mappers between the offline music rows and the music entities. coverUrls holds the small,
 * medium and large picture in this order; a stored track keeps no stream media (null).
 */
private fun MusicPictures?.toCoverUrls(): List<String?> = listOf(this?.small, this?.medium, this?.large)

/**
 * Three nulls, as written for a null MusicPictures, map back to null. Otherwise positions 0, 1 and
 * 2 fill small, medium and large, and getOrNull leaves a position null when the list is shorter.
 */
private fun List<String?>.toPictures(): MusicPictures? =
    if (all { it == null }) null else MusicPictures(small = getOrNull(0), medium = getOrNull(1), large = getOrNull(2))

private fun now(): String = System.currentTimeMillis().toString()

/**
 * mediaId becomes an empty string when the track has no media, and only the album's title and
 * pictures are kept. artistsName and artistsId are written in the same order because toTrack zips
 * them back together, stopping at the shorter list.
 */
internal fun Track.toDb() = OfflineMusicTrackDB(
    id = id,
    mediaId = media?.id.orEmpty(),
    title = title,
    durationSeconds = duration,
    coverUrls = album?.pictures.toCoverUrls(),
    isFavorite = isFavorite,
    trackNumber = trackNumber,
    artistsName = artists.map { ArtistsNameDB(it.name) },
    artistsId = artists.map { ArtistsIdDB(it.id) },
    isExplicit = isExplicit,
    albumDisplayTitle = album?.title,
)

/** Without a context the track is its own context, as for a RawTrack. */
internal fun OfflineMusicTrackDB.toTrack(context: TrackContext?) = Track(
    id = id,
    title = title,
    duration = durationSeconds,
    trackNumber = trackNumber,
    isFavorite = isFavorite,
    album = Album(
        id = "",
        title = albumDisplayTitle.orEmpty(),
        duration = 0,
        artists = emptyList(),
        releaseDate = "",
        recordLabel = null,
        isFavorite = false,
        pictures = coverUrls.toPictures(),
        tracksCount = 0,
        type = "",
    ),
    media = null,
    artists = artistsId.zip(artistsName) { artistId, artistName -> Artist(artistId.id, artistName.name, null) },
    context = context ?: TrackContext(id, MediaType.TRACK),
    isExplicit = isExplicit,
)

/**
 * rawTracks is stored empty here, so toPlaylist on this row reports tracksCount 0. The playlist's
 * creationDate goes into the lastModificationDate column.
 */
internal fun Playlist.toDb(profileId: String) = OfflineMusicPlaylistDB(
    profileId = profileId,
    id = id,
    title = title,
    durationSeconds = duration,
    coverUrls = pictures.toCoverUrls(),
    isFavorite = isFavorite,
    lastModificationDate = creationDate,
    rawTracks = emptyList(),
    downloadDate = now(),
)

/**
 * tracksCount is the size of the stored rawTracks list, not a count carried over from the source
 * playlist.
 */
internal fun OfflineMusicPlaylistDB.toPlaylist() = Playlist(
    id = id,
    title = title,
    description = null,
    pictures = coverUrls.toPictures(),
    isFavorite = isFavorite,
    tracksCount = rawTracks.size,
    duration = durationSeconds,
    user = null,
    isOwner = false,
    isFromFavoritesTracks = false,
    creationDate = lastModificationDate,
    shareUrl = null,
)

/**
 * Only track ids and artist names are kept. toAlbum rebuilds the tracks as RawTrack with the album
 * as their context, and the artists with an empty id.
 */
internal fun Album.toDb(profileId: String) = OfflineMusicAlbumDB(
    profileId = profileId,
    id = id,
    title = title,
    durationSeconds = duration,
    coverUrls = pictures.toCoverUrls(),
    releaseDate = releaseDate,
    downloadDate = now(),
    isFavorite = isFavorite,
    rawTracks = tracks.map { it.id },
    artistsName = artists.map { it.name },
    type = type,
)

internal fun OfflineMusicAlbumDB.toAlbum() = Album(
    id = id,
    title = title,
    duration = durationSeconds,
    artists = artistsName.map { Artist("", it, null) },
    releaseDate = releaseDate,
    recordLabel = null,
    isFavorite = isFavorite,
    pictures = coverUrls.toPictures(),
    tracksCount = rawTracks.size,
    type = type,
    tracks = rawTracks.map { RawTrack(it, context = TrackContext(id, MediaType.ALBUM)) },
)
