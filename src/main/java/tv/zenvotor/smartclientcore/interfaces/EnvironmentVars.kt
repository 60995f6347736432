package tv.zenvotor.smartclientcore.interfaces

import android.graphics.Rect
import android.view.ViewGroup
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.Timeouts
import tv.zenvotor.smartclientcore.bridge.JSONConvertible
import tv.zenvotor.smartclientcore.vmap.interfaces.VASTMacros

@Generated
data class EnvironmentVars(
    @Transient val adContainer: ViewGroup? = null,
    val desiredBitrate: Int = 1000,
    val desiredMimeTypes: Array<String>? = arrayOf("video/mp4", "video/webm", "video/ogg", "audio/mpeg" ),
    val desiredVPAIDVendors: Array<String>? = null,
    val deviceType: DeviceType? = null,
    val deviceScreenSize: Rect? = null,
    val vastMacros: VASTMacros? = VASTMacros(),
    val networkReachability : Reachability? = null,
    val prefetchBuffetAds: Boolean = false,
    val timeouts: Timeouts? = null
) : JSONConvertible
