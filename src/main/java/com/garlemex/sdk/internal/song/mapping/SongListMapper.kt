/*
 * Converts a gatekeeps response into GateKeep values, one for each entry and in the same order.
 * Each name is copied, and enabled is taken from isOpen.
 */
package com.garlemex.sdk.internal.song.mapping

import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.gatekeeps.GatekeepsQuery

class SongListMapper : (GatekeepsQuery.Gatekeeps) -> List<GateKeep> {
    private fun toSong(gatekeep: GatekeepsQuery.Gatekeep) =
        GateKeep(
            name = gatekeep.name,
            enabled = gatekeep.isOpen,
        )

    private fun mapSongs(gatekeeps: GatekeepsQuery.Gatekeeps) =
        gatekeeps.gatekeeps.map {
            toSong(it)
        }

    override fun invoke(gatekeeps: GatekeepsQuery.Gatekeeps) = mapSongs(gatekeeps)
}
