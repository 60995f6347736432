package de.seltato.everest.model.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The greeting of a custom teaser of type Welcome.
 */
@Parcelize
class Welcome(
    var headline: String? = null,
    var subHeadline: String? = null
) : Parcelable
