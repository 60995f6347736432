/*
 * Signals that no StUS manifest can be loaded for a stream type lacking a usable content id.
 */
package de.cyletra.vp2gen.stus

import de.cyletra.vp2gen.model.source.StreamType

class PlayerStusMissingContentIdException(type: StreamType) :
    PlayerStusException(
        message = "No manifest can be loaded from StUS for $type, because " +
            "a valid content id in `station` for live streams or `videoConfig.meta.id` is missing.",
    )
