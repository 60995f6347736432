package de.seltato.everest.model_premium

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The description block of a format's detail page.
 */
@Parcelize
data class Description(
    val title: String = "",
    val longText: String = ""
) : Parcelable
