// Stand-in for androidx.tvprovider (not served): the watch-next table's contract as the
// google engagement code uses it; the rows go to the system TV provider through the ContentResolver.
package androidx.tvprovider.media.tv

import android.content.ContentUris
import android.net.Uri

object TvContractCompat {
    private const val AUTHORITY = "android.media.tv"

    fun buildWatchNextProgramUri(watchNextProgramId: Long): Uri =
        ContentUris.withAppendedId(WatchNextPrograms.CONTENT_URI, watchNextProgramId)

    object WatchNextPrograms {
        const val _ID = "_id"
        const val COLUMN_INTERNAL_PROVIDER_ID = "internal_provider_id"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/watch_next_program")
    }
}
