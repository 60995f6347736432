/*
 * Callbacks for ad slot and per-ad start and finish, plus playback start.
 */
package de.cyletra.vp2gen.zenvotor

interface AdListener {
    fun onAdSlotStart(groupIndex: Int)

    fun onAdSlotFinish(groupIndex: Int)

    fun onAdStart(groupIndex: Int, indexInGroup: Int)

    fun onAdFinish(groupIndex: Int, indexInGroup: Int)

    fun onAdStartedPlaying()
}
