/*
 * Mutable holder of per-video tracking settings, grouping tracking consent, Nielsen metadata,
 * start and pay classification, and an analytics key; by default tracking is disabled and the text
 * fields are empty.
 */
package de.cyletra.vp2gen.model.meta

import de.cyletra.vp2gen.model.nielsen.NielsenChannelInfoJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenConfigJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenContentJSONObject

class TrackingInfo {
    /**
     * Each constant carries an explicit integer code from 0 to 9, in declaration order.
     */
    enum class PayStatus(val value: Int) {
        DEFAULT(0),
        FREE_PREVIEW(1),
        FREE_JUSTMISSED(2),
        FREE_ARCHIVE(3),
        PAID_PREVIEW(4),
        PAID_JUSTMISEED(5),
        PAID_ARCHIVE(6),
        FREE_TRAILER_WITH_ADS(7),
        FREE_TRAILER_WITHOUT_ADS(8),
        FREE_TRAILER(9)
    }

    enum class StartType(val value: Int) {
        USER(0), AUTO(1), USER_PLAYLIST(2), RESUME(3), CAST(4)
    }

    var isTrackingAllowed: Boolean = false
    var nielsenChannelInfo: NielsenChannelInfoJSONObject? = null
    var nielsenConfig: NielsenConfigJSONObject? = null
    var nielsenContent: NielsenContentJSONObject? = null
    var startType: StartType? = null
    var ivwTag: String = ""
    var payStatus: PayStatus = PayStatus.DEFAULT
    /**
     * BitmovinAnalytics passes this key into its analytics config.
     */
    var bitmovinAnalyticsApiKey: String = ""
}
