/*
 * Converts music and podcast context menu parameter entities into parcel classes that can be
 * passed as navigation arguments. The music conversion picks a parcel class by the entity's
 * concrete subtype. The podcast conversion instead reads the entity's type field, so one
 * PodcastContextMenuParams object can become any of three parcels depending on that enum value.
 * Each branch hands the work to that parcel's fromEntity.
 */
package de.elletec.plus.ui.mobile.main.navigation

import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsAlbumParcel
import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsArtistParcel
import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsPlaylistParcel
import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsSealedParcel
import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsTrackFromPlaylistParcel
import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsTrackParcel
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model.PodcastContextMenuParamsPodcastDetailsEpisodeParcel
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model.PodcastContextMenuParamsPodcastEpisodeParcel
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model.PodcastContextMenuParamsPodcastParcel
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model.PodcastContextMenuParamsSealedParcel

/**
 * The parcel of the music context menu params, one variant per params type, for the menu's
 * navigation arguments.
 */
fun ContextMenuParams.toContextMenuParams(): ContextMenuParamsSealedParcel = when (this) {
    is ContextMenuParams.ContextMenuParamsTrack -> ContextMenuParamsTrackParcel.fromEntity(this)
    is ContextMenuParams.ContextMenuParamsTrackFromPlaylist -> ContextMenuParamsTrackFromPlaylistParcel.fromEntity(this)
    is ContextMenuParams.ContextMenuParamsPlaylist -> ContextMenuParamsPlaylistParcel.fromEntity(this)
    is ContextMenuParams.ContextMenuParamsAlbum -> ContextMenuParamsAlbumParcel.fromEntity(this)
    is ContextMenuParams.ContextMenuParamsArtist -> ContextMenuParamsArtistParcel.fromEntity(this)
}

/**
 * The parcel of the podcast context menu params, chosen by the menu type.
 */
fun PodcastContextMenuParams.toPodcastContextMenuParams(): PodcastContextMenuParamsSealedParcel = when (type) {
    // Neither when has an else, so adding a params subtype or a ContextMenuType value stops
    // compilation until it is mapped here.
    ContextMenuType.PODCAST -> PodcastContextMenuParamsPodcastParcel.fromEntity(this)
    ContextMenuType.PODCAST_EPISODE -> PodcastContextMenuParamsPodcastEpisodeParcel.fromEntity(this)
    // Each fromEntity gets the whole params object and takes the fields it needs from it.
    ContextMenuType.PODCAST_DETAILS_EPISODE -> PodcastContextMenuParamsPodcastDetailsEpisodeParcel.fromEntity(this)
}
