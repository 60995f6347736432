package de.seltato.everest.model.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The year and month an annual teaser points at (CustomDeserializer fills it).
 */
@Parcelize
class AnnualItem(
    var year: Int = 0,
    var month: Int = 0
) : Parcelable
