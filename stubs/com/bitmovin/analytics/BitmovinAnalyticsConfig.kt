// Stand-in for the Bitmovin analytics SDK (com.bitmovin.analytics, not served): the collector's configuration
// (licence key and the custom fields the older player layer fills).
package com.bitmovin.analytics

import android.content.Context

class BitmovinAnalyticsConfig(val key: String?, val context: Context) {
    var videoId: String? = null
    var cdnProvider: String? = null
    var customData2: String? = null
    var customData3: String? = null
}
