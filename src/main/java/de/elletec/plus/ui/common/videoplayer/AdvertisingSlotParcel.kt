/*
 * Carries an advertising slot through a Bundle as a Parcelable. fromEntity copies each field of an
 * AdvertisingSlot and converts its opener, bumper and closer lists to AdvertisingBumperParcel;
 * toEntity rebuilds the slot the same way. A round trip keeps the scalar fields but not null
 * entries inside the lists.
 */
package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.functionality.player.mediaplayer.entities.AdvertisingSlot
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvertisingSlotParcel(
    private var adCall: String?,
    private val openers: List<AdvertisingBumperParcel>,
    private val bumpers: List<AdvertisingBumperParcel>,
    private val closers: List<AdvertisingBumperParcel>,
    private val offset: Int,
    private val skippable: Int,
    private var adType: AdType
) : Parcelable {

    fun toEntity(): AdvertisingSlot = AdvertisingSlot(
        adCall = adCall,
        openers = openers.map(AdvertisingBumperParcel::toEntity),
        bumpers = bumpers.map(AdvertisingBumperParcel::toEntity),
        closers = closers.map(AdvertisingBumperParcel::toEntity),
        offset = offset,
        skippable = skippable,
        adType = adType
    )

    companion object {

        // filterNotNull runs before mapping, so a list [a, null, b] comes back from toEntity as
        // [a, b].
        fun fromEntity(entity: AdvertisingSlot): AdvertisingSlotParcel = AdvertisingSlotParcel(
            adCall = entity.adCall,
            openers = entity.openers.filterNotNull().map(AdvertisingBumperParcel::fromEntity),
            bumpers = entity.bumpers.filterNotNull().map(AdvertisingBumperParcel::fromEntity),
            closers = entity.closers.filterNotNull().map(AdvertisingBumperParcel::fromEntity),
            offset = entity.offset,
            skippable = entity.skippable,
            adType = entity.adType
        )
    }
}
