/*
 * Maps the Deezer flow config query result into domain configs, copying id, display name and both
 * images field by field.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.DeezerFlowConfig
import de.elletec.plus.functionality.shared.music.graphql.api.schema.DeezerFlowConfigsQuery

// Null entries in the response are dropped.
internal fun DeezerFlowConfigsQuery.Data.toDeezerFlowConfigs(): List<DeezerFlowConfig> {
    // A missing list yields an empty result; for example, [A, null, B] yields two configs.
    return deezerFlowConfigs?.mapNotNull {
        it?.let {
            DeezerFlowConfig(
                id = it.id,
                displayName = it.displayName,
                darkImage = it.darkImage,
                lightImage = it.lightImage
            )
        }
    } ?: emptyList()
}
