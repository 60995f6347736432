package de.elletec.plus.framework.ds.room.music

import androidx.room.Entity

/**
 * The offline music tables, column for column as AppDatabase_Impl creates them.
 */
@Entity(primaryKeys = ["id"])
data class OfflineMusicTrackDB(
    val id: String,
    val mediaId: String,
    val title: String,
    val durationSeconds: Int,
    val coverUrls: List<String?>,
    val isFavorite: Boolean,
    val trackNumber: Int,
    val artistsName: List<ArtistsNameDB>,
    val artistsId: List<ArtistsIdDB>,
    val isExplicit: Boolean,
    val albumDisplayTitle: String?,
)

@Entity(primaryKeys = ["profileId", "id"])
data class OfflineMusicPlaylistDB(
    val profileId: String,
    val id: String,
    val title: String,
    val durationSeconds: Int,
    val coverUrls: List<String?>,
    val isFavorite: Boolean,
    val lastModificationDate: String,
    val rawTracks: List<TrackEntityViewModelDB>,
    val downloadDate: String?,
)

@Entity(primaryKeys = ["profileId", "id"])
data class OfflineMusicAlbumDB(
    val profileId: String,
    val id: String,
    val title: String,
    val durationSeconds: Int,
    val coverUrls: List<String?>,
    val releaseDate: String,
    val downloadDate: String?,
    val isFavorite: Boolean,
    val rawTracks: List<String>,
    val artistsName: List<String>,
    val type: String,
)

/** An artist name of a stored track or album (JSON element of the artistsName column). */
data class ArtistsNameDB(val name: String)

/** An artist id of a stored track (JSON element of the artistsId column). */
data class ArtistsIdDB(val id: String)

/** A track of a stored playlist or album (JSON element of the rawTracks column). */
data class TrackEntityViewModelDB(val id: String)
