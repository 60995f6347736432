/*
 * Wraps an id and title entity as a Parcelable so it can travel in a Bundle or Intent, with
 * fromEntity and toEntity copying both fields across unchanged.
 */
package de.elletec.plus.ui.mobile.music.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.elletec.plus.functionality.music.entities.IdWithTitle
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
public data class IdWithTitleParcel(
    val id: String,
    val title: String,
) : Parcelable {

    public companion object {

        public fun fromEntity(entity: IdWithTitle): IdWithTitleParcel {
            return IdWithTitleParcel(
                id = entity.id,
                title = entity.title
            )
        }

    }

    public fun toEntity(): IdWithTitle {
        return IdWithTitle(
            id = id,
            title = title
        )
    }

}
