/*
 * A player event that carries the new video input format, which may be null.
 */
package de.cyletra.vp2gen.model.meta.event

import com.google.android.exoplayer2.Format

class VideoInputFormatChanged(val format: Format?) : PlayerEvent()
