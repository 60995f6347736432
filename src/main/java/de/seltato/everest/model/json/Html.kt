package de.seltato.everest.model.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The text block of a custom teaser of type Html.
 */
@Parcelize
class Html(
    var plainText: String? = null
) : Parcelable
