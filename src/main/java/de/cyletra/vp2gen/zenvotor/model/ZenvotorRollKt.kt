/*
 * Links ZenvotorRoll to Gson and to AdvertisingSlot: one extension registers the roll adapter on a
 * builder, and the other turns a slot into the matching roll.
 */
@file:JvmName("ZenvotorRollKt")

package de.cyletra.vp2gen.zenvotor.model

import com.google.gson.GsonBuilder

import de.cyletra.vp2gen.model.advertising.AdvertisingSlot
import de.cyletra.vp2gen.zenvotor.AdType

/**
 * Gson matches adapters registered this way by exact type, so each subclass is registered too;
 * otherwise serializing a MidRoll by its runtime class would bypass the adapter. Returns the
 * builder for chaining.
 */
fun GsonBuilder.registerZenvotorRollTypeAdapter(): GsonBuilder {
    registerTypeAdapter(ZenvotorRoll::class.java, ZenvotorRoll.ZenvotorRollSerializer())
    registerTypeAdapter(ZenvotorRoll.MidRoll::class.java, ZenvotorRoll.ZenvotorRollSerializer())
    registerTypeAdapter(ZenvotorRoll.PreRoll::class.java, ZenvotorRoll.ZenvotorRollSerializer())
    registerTypeAdapter(ZenvotorRoll.NonLinearRoll::class.java, ZenvotorRoll.ZenvotorRollSerializer())
    return this
}

/**
 * PreRoll has no position, so a preroll slot's offset is dropped; the other kinds carry the offset
 * over unchanged.
 */
fun AdvertisingSlot.toZenvotorRoll() = when (adType) {
    AdType.PREROLL -> ZenvotorRoll.PreRoll
    AdType.MIDROLL -> ZenvotorRoll.MidRoll(offset)
    AdType.NON_LINEAR -> ZenvotorRoll.NonLinearRoll(offset)
}
