package de.cyletra.vp2gen.interfaces

import android.view.View
import de.cyletra.vp2gen.zenvotor.model.CBCFriendlyObstructionPurpose

/**
 * Allows obstructions of type [CBCFriendlyObstructionPurpose] or any other type of obstructions to be registered in the media player.
 */
interface FriendlyObstructionsProvider {

    /**
     * A [Map] with key the [View] to be registered and as value the [CBCFriendlyObstructionPurpose]
     */
    val friendlyObstructions: Map<View, CBCFriendlyObstructionPurpose>
}
