package de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams

/**
 * Common parcelable type of the podcast context menu params, convertible back via [toEntity].
 */
@Keep
sealed interface PodcastContextMenuParamsSealedParcel : Parcelable {
    /**
     * Returns a plain PodcastContextMenuParams whichever subtype was unparcelled.
     */
    fun toEntity(): PodcastContextMenuParams
}
