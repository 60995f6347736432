/*
 * Holds one ad slot: a mutable nullable adCall, three lists of nullable bumpers, integer offset
 * and skippable values, and an AdType.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType

data class AdvertisingSlot(
    var adCall: String?,
    val openers: List<AdvertisingBumper?>,
    val bumpers: List<AdvertisingBumper?>,
    val closers: List<AdvertisingBumper?>,
    val offset: Int,
    val skippable: Int,
    val adType: AdType,
)
