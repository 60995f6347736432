/*
 * A Parcelable copy of the artist context-menu params, so that they can be put into a Bundle.
 * toEntity and fromEntity convert in each direction. Only the artist goes through
 * IdWithTitleParcel; imageUrl, which may be null, and isFavorite are copied unchanged.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.model

import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.ui.mobile.music.common.model.IdWithTitleParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ContextMenuParamsArtistParcel(
    val artist: IdWithTitleParcel,
    val imageUrl: String?,
    val isFavorite: Boolean
) : ContextMenuParamsSealedParcel {
    override fun toEntity() = ContextMenuParams.ContextMenuParamsArtist(
        artist = artist.toEntity(),
        imageUrl = imageUrl,
        isFavorite = isFavorite
    )

    companion object {
        // Does the reverse of toEntity, used to build the parcel from the domain params.
        fun fromEntity(params: ContextMenuParams.ContextMenuParamsArtist) =
            ContextMenuParamsArtistParcel(
                artist = IdWithTitleParcel.fromEntity(params.artist),
                imageUrl = params.imageUrl,
                isFavorite = params.isFavorite
            )
    }
}
