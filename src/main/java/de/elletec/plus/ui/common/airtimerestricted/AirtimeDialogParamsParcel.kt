package de.elletec.plus.ui.common.airtimerestricted

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the airtime-restricted dialog tells: whether the user is a guest, whether the restriction
 * comes from the parental-control service, and the category and asset its text names.
 */
@Parcelize
data class AirtimeDialogParamsParcel(
    val guestUser: Boolean,
    val pcsRelated: Boolean,
    val categoryName: String,
    val assetName: String,
) : Parcelable
