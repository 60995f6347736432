package de.cyletra.vp2gen.zenvotor.model

import tv.zenvotor.smartclientcore.interfaces.AdBreak

/**
 * An ad break the sequencers schedule, keyed by its roll type (pre-roll, or a timed roll with its
 * position), with the break the ad core plays for it.
 */
data class SequencedAdBreak(val type: ZenvotorRoll, val adBreak: AdBreak<String>? = null)
