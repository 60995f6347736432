/*
 * Builds a DRM failure message that names the scheme from its ExoPlayer UUID.
 */
package de.cyletra.vp2gen.exception

import com.google.android.exoplayer2.C
import java.util.UUID

class PlayerDrmInitialisationException(uuidContentType: UUID) : IllegalStateException(
    "DRM Initialisation failed for ${contentTypeToName(uuidContentType)}"
)

/**
 * The Widevine and PlayReady UUIDs map to names; any other UUID is printed through toString.
 */
private fun contentTypeToName(uuidContentType: UUID): String =
    when (uuidContentType) {
        C.WIDEVINE_UUID -> "WIDEVINE"
        C.PLAYREADY_UUID -> "PLAYREADY"
        else -> uuidContentType.toString()
    }
