/*
 * Wraps ExoPlayer's static DashUtil call so a DASH period's format, with its DRM init data, can be
 * loaded through an injectable instance.
 */
package de.cyletra.vp2gen.offline.model.facade

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.upstream.DataSource

public class PlayerDashUtil {

    public fun loadFormatWithDrmInitData(dataSource: DataSource, period: Period): Format? {
        return DashUtil.loadFormatWithDrmInitData(dataSource, period)
    }
}
