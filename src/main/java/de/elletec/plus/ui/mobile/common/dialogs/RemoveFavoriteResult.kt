/*
 * Parcelable result that identifies, by rrn and key suffix, the favorite to remove.
 */
package de.elletec.plus.ui.mobile.common.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveFavoriteResult(
    val resultKeySuffix: String,
    val rrn: String,
) : Parcelable
