/*
 * Carries the same fields as the removal result, plus the age rating needed to renew.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenewDownloadResult(
    val resultKeySuffix: String,
    val rrn: String,
    val ageRating: Int
) : Parcelable
