package de.seltato.everest.model.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The audience-measurement codes of a format or page.
 */
@Parcelize
class Szm(
    var agofBild: String? = null,
    var agofVideo: String? = null,
    var name: String? = null,
    var ivw: String? = null
) : Parcelable
