/*
 * Hands out the platform DRM for a requested scheme. For Widevine on any device whose model is in
 * the given set, it forces security level L3 before returning, and it rejects a dummy instance
 * with an exception.
 */
package de.cyletra.vp2gen.core.drm

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.util.Util

import de.cyletra.vp2gen.exception.PlayerDrmInitialisationException

import timber.log.Timber

import java.util.UUID

internal class CBCMediaDrmProvider(
    private val l3ForcedDevices: Set<String> = emptySet()
) : ExoMediaDrm.Provider {
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        val exoDrm = FrameworkMediaDrm.DEFAULT_PROVIDER.acquireExoMediaDrm(uuid)

        if (C.WIDEVINE_UUID == uuid) {
            // Util.MODEL is compared by exact, case-sensitive string match against the set, which
            // is empty by default.
            if (Util.MODEL in l3ForcedDevices) {
                // forcing WVL3 on these devices
                exoDrm.setPropertyString("securityLevel", "L3")
                Timber.i("!!! forcing device to play WVL3")
            }
        }

        // The framework provider returns a dummy instance when the scheme can't be opened on the
        // device; throwing here stops playback from continuing without usable DRM.
        if (exoDrm is DummyExoMediaDrm) throw PlayerDrmInitialisationException(uuid)

        return exoDrm
    }
}
