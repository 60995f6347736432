/*
 * Carries the result suffix and rrn sent back when a download is removed.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveDownloadResult(
    val resultKeySuffix: String,
    val rrn: String
) : Parcelable
