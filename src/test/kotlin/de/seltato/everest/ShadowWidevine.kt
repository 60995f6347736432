package de.seltato.everest

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part for the older program's player: the device's DRM framework has Widevine at security level L3
 * (Robolectric's MediaDrm answers no properties; the player asks the level before it picks a stream).
 */
@Implements(MediaDrm::class)
class ShadowWidevine {
    @Implementation
    fun getPropertyString(name: String): String = if (name == "securityLevel") "L3" else ""
}
