/*
 * Callback with no arguments, called for an unsupported DRM exception.
 */
package de.cyletra.vp2gen.interfaces

interface DrmErrorListener {
    fun onUnsupportedDrmException()
}
