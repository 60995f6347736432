package de.seltato.everest.model_premium

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cast block of a format's detail page: a title, a text, the two column headers and the members.
 */
@Parcelize
data class Cast(
    val title: String = "",
    val description: String = "",
    val headerName: String = "",
    val headerRole: String = "",
    val members: List<Member> = emptyList()
) : Parcelable
