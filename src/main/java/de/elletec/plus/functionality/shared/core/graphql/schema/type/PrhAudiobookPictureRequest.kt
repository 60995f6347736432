/*
 * Picture request needing width and height; name and quality default to Optional.Absent and can be
 * omitted.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class PrhAudiobookPictureRequest(
    val height: Int,
    val name: Optional<String?> = Optional.Absent,
    val quality: Optional<Int?> = Optional.Absent,
    val width: Int,
)
