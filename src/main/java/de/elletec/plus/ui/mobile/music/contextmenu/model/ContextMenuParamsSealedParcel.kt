/*
 * Common parcelable contract that lets context-menu arguments travel as one type and convert back
 * to ContextMenuParams.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.elletec.plus.functionality.music.entities.ContextMenuParams

@Keep
sealed interface ContextMenuParamsSealedParcel : Parcelable {
    /**
     * Each implementation narrows the return type to its own ContextMenuParams subtype.
     */
    fun toEntity(): ContextMenuParams
}
