package de.elletec.plus.ui.common.music.model

import android.os.Parcelable
import de.elletec.plus.entities.common.MediaType
import kotlinx.parcelize.Parcelize

/**
 * Favorite state of a media item the user changed.
 */
@Parcelize
data class FavoritesChangedParcel(
    val type: MediaType,
    val id: String,
    val isFavorite: Boolean
) : Parcelable
