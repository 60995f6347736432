/*
 * Holds a mutable name and role, empty by default, that can be parcelled.
 */
package de.seltato.everest.model_premium

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Member(
        var name: String = "",
        var role: String = ""
):Parcelable
