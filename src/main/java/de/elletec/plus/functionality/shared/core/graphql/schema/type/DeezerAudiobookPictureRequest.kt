/*
 * Picture request input: height and width are required, while quality defaults to Absent and is
 * omitted.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class DeezerAudiobookPictureRequest(
    val height: Int,
    val quality: Optional<Int?> = Optional.Absent,
    val width: Int,
)
