/*
 * Wraps ExoPlayer's static Widevine factory so offline license helpers can be created through an
 * instance.
 */
package de.cyletra.vp2gen.offline.model.facade

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.upstream.DataSource

public class PlayerOfflineLicenseHelper {

    public fun newWidevineInstance(
        defaultLicenseUrl: String,
        forceDefaultLicenseUrl: Boolean,
        dataSourceFactory: DataSource.Factory,
        eventDispatcher: DrmSessionEventListener.EventDispatcher,
    ): OfflineLicenseHelper {
        // The null fills the library's optional key request parameters slot, so no extra
        // parameters go with license requests.
        return OfflineLicenseHelper.newWidevineInstance(defaultLicenseUrl, forceDefaultLicenseUrl, dataSourceFactory, null, eventDispatcher)
    }
}
