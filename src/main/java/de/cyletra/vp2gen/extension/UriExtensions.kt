/*
 * Maps a Uri to an ExoPlayer content type from its last path segment.
 */
package de.cyletra.vp2gen.extension

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util

fun Uri.toContentType(): Int {
    return if (this.lastPathSegment == null) {
        C.TYPE_OTHER
    } else {
        // Only the text before the first ';' is used, so "a.m3u8;x" becomes "a.m3u8".
        Util.inferContentType(this.lastPathSegment?.split(";")?.get(0) ?: "")
    }
}
