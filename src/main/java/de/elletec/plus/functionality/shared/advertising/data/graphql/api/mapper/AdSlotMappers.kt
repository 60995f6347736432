/*
 * Turns the advertising-config query result into the player's Advertising model. Each slot becomes
 * an AdvertisingSlot holding its ad call, offset, skippable value and ad type, plus opener, bumper
 * and closer lists that the three private helpers convert to AdvertisingBumper. SSAI ad call
 * parameters become AdCallParameter pairs.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api.mapper

import de.elletec.plus.functionality.player.mediaplayer.entities.AdCallParameter
import de.elletec.plus.functionality.player.mediaplayer.entities.Advertising
import de.elletec.plus.functionality.player.mediaplayer.entities.AdvertisingBumper
import de.elletec.plus.functionality.player.mediaplayer.entities.AdvertisingSlot
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.GetAdvertisingConfigOrNullQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType

private fun mapBumpers(it: GetAdvertisingConfigOrNullQuery.Slot) =
    it.bumpers.mapNotNull {
        // Null list entries are dropped, and a missing forcePlay counts as false.
        if (it == null) null else AdvertisingBumper(it.url, it.forcePlay ?: false)
    }

private fun mapClosers(it: GetAdvertisingConfigOrNullQuery.Slot) =
    it.closers.mapNotNull {
        if (it == null) null else AdvertisingBumper(it.url, it.forcePlay ?: false)
    }

private fun mapOpeners(it: GetAdvertisingConfigOrNullQuery.Slot) =
    it.openers.mapNotNull {
        if (it == null) null else AdvertisingBumper(it.url, it.forcePlay ?: false)
    }

/**
 * If there is no config, or it has no ssai, the matching list comes out empty instead of failing.
 */
fun GetAdvertisingConfigOrNullQuery.Data.toAdvertising(): Advertising {
    val adCon = advertisingConfigOrNull
    return Advertising(
        adCon?.slots?.mapNotNull {
            // Null slots are skipped, and a null adType becomes AdType.UNKNOWN__.
            if (it == null) null
            else AdvertisingSlot(
                it.adCall,
                mapOpeners(it),
                mapBumpers(it),
                mapClosers(it),
                it.offset,
                it.skippable,
                it.adType ?: AdType.UNKNOWN__
            )
        } ?: emptyList(),
        adCon?.ssai?.adCallParameters?.map { AdCallParameter(it.name, it.value) } ?: emptyList()
    )
}
