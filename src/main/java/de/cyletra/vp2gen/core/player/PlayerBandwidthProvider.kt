/*
 * Exposes bandwidth as readable strings such as "2 Mbit/s" through a flow.
 */
package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.flow.Flow

interface PlayerBandwidthProvider {

    val bandwidthFlow: Flow<String>
}
