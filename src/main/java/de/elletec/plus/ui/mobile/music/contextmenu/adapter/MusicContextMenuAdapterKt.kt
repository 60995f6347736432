/*
 * Maps every ContextMenuAction subtype to a drawable and a string resource, which the adapter
 * reads when it binds a row. Both when expressions have no else branch, so they compile only while
 * they cover every subtype; a new subtype needs an entry in each. JvmName keeps the Java class
 * name MusicContextMenuAdapterKt instead of the default, which would add a second Kt suffix to
 * this file's name.
 */
@file:JvmName("MusicContextMenuAdapterKt")

package de.elletec.plus.ui.mobile.music.contextmenu.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.elletec.plus.functionality.music.entities.ContextMenuAction
import de.elletec.plus.ui.mobile.music.contextmenu.R

/**
 * The annotation sits on the getter so lint can check that callers pass the value where a drawable
 * id is expected. Several actions share an icon: DownloadAlbum and DownloadPlaylist both use
 * ic_download, and the two removed-download cases and RemovePlaylist use ic_delete.
 * RemoveFavorite, RemoveFromPlaylist, RemoveFromQueue and both cancel-download actions use
 * ic_close. AddAlbumToPlaylist uses ic_plus, while the track and another-playlist variants use
 * ic_list_add.
 */
@get:DrawableRes
internal val ContextMenuAction.iconRes: Int
    get() = when (this) {
        is ContextMenuAction.AddAlbumToPlaylist -> R.drawable.ic_plus
        is ContextMenuAction.AddAsNextToQueue -> R.drawable.ic_add_to_queue_start
        is ContextMenuAction.AddFavorite -> R.drawable.ic_star
        is ContextMenuAction.AddToAnotherPlaylist -> R.drawable.ic_list_add
        is ContextMenuAction.AddToQueue -> R.drawable.ic_add_to_queue_end
        is ContextMenuAction.AddTrackToPlaylist -> R.drawable.ic_list_add
        is ContextMenuAction.DownloadAlbum -> R.drawable.ic_download
        is ContextMenuAction.DownloadPlaylist -> R.drawable.ic_download
        is ContextMenuAction.GoToAlbum -> R.drawable.ic_album
        is ContextMenuAction.GoToArtist -> R.drawable.ic_artist
        is ContextMenuAction.RemoveDownloadedAlbum -> R.drawable.ic_delete
        is ContextMenuAction.RemoveDownloadedPlaylist -> R.drawable.ic_delete
        is ContextMenuAction.RemoveFavorite -> R.drawable.ic_close
        is ContextMenuAction.RemoveFromPlaylist -> R.drawable.ic_close
        is ContextMenuAction.RemoveFromQueue -> R.drawable.ic_close
        is ContextMenuAction.RemovePlaylist -> R.drawable.ic_delete
        is ContextMenuAction.RenamePlaylist -> R.drawable.ic_edit
        is ContextMenuAction.Share -> R.drawable.ic_share_android
        is ContextMenuAction.StartTrackMix -> R.drawable.ic_trackmix
        is ContextMenuAction.CancelDownloadAlbum -> R.drawable.ic_close
        is ContextMenuAction.CancelDownloadPlaylist -> R.drawable.ic_close
    }

/**
 * Titles are also shared. AddAlbumToPlaylist, AddToAnotherPlaylist and AddTrackToPlaylist all use
 * music_context_menu_add_to_playlist, both cancel actions use cancel_download, and both
 * removed-download actions use remove_download. The row text therefore does not say which variant
 * it is; only the action object passed to onClick tells them apart. Branch order has no effect on
 * the result as long as no action matches more than one listed subtype.
 */
@get:StringRes
internal val ContextMenuAction.titleRes: Int
    get() = when (this) {
        is ContextMenuAction.AddAlbumToPlaylist -> R.string.music_context_menu_add_to_playlist
        is ContextMenuAction.AddAsNextToQueue -> R.string.music_context_menu_add_as_next_to_queue
        is ContextMenuAction.AddFavorite -> R.string.music_context_menu_add_to_favorites
        is ContextMenuAction.AddToAnotherPlaylist -> R.string.music_context_menu_add_to_playlist
        is ContextMenuAction.AddToQueue -> R.string.music_context_menu_add_to_queue
        is ContextMenuAction.RemoveFromQueue -> R.string.music_context_menu_remove_from_queue
        is ContextMenuAction.AddTrackToPlaylist -> R.string.music_context_menu_add_to_playlist
        is ContextMenuAction.DownloadAlbum -> R.string.music_context_menu_download_album
        is ContextMenuAction.DownloadPlaylist -> R.string.music_context_menu_download_playlist
        is ContextMenuAction.GoToAlbum -> R.string.music_context_menu_to_album
        is ContextMenuAction.GoToArtist -> R.string.music_context_menu_to_artist
        is ContextMenuAction.RemoveDownloadedAlbum -> R.string.music_context_menu_remove_download
        is ContextMenuAction.RemoveDownloadedPlaylist -> R.string.music_context_menu_remove_download
        is ContextMenuAction.RemoveFavorite -> R.string.music_context_menu_remove_from_favorites
        is ContextMenuAction.RemoveFromPlaylist -> R.string.music_context_menu_remove_from_playlist
        is ContextMenuAction.RemovePlaylist -> R.string.music_context_menu_remove_playlist
        is ContextMenuAction.RenamePlaylist -> R.string.music_context_menu_rename_playlist
        is ContextMenuAction.Share -> R.string.music_context_menu_share
        is ContextMenuAction.StartTrackMix -> R.string.music_context_menu_start_track_mix
        is ContextMenuAction.CancelDownloadAlbum -> R.string.music_context_menu_cancel_download
        is ContextMenuAction.CancelDownloadPlaylist -> R.string.music_context_menu_cancel_download
    }
