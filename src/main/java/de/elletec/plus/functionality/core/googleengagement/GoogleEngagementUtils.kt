/*
 * Keeps this app's entries in the Android TV Watch Next row in step with a given program through
 * the TvContract content provider. publishProgram scans the Watch Next rows and matches them to
 * the program by internal provider id. It updates each browsable match, deletes each non-browsable
 * match, and inserts a new row when no match was left browsable. removeProgramsByProviderId
 * deletes every match. Both scans share one projection, so cursor columns 0, 1 and 2 are the row
 * id, provider id and browsable flag.
 */
package de.elletec.plus.functionality.core.googleengagement

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram

class GoogleEngagementUtils {
    private val tag = GoogleEngagementUtils::class.java.simpleName

    // Projection columns for the WatchNextProgram table.
    private val projection = arrayOf(
        TvContractCompat.WatchNextPrograms._ID,
        TvContractCompat.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID,
        "browsable"
    )

    /**
     * Updates the program in the Watch Next row if it is still browsable, otherwise deletes it.
     */
    private fun refreshProgram(
        applicationContext: Context,
        watchNextProgramId: Long,
        watchNextProgramBuilder: WatchNextProgram.Builder,
        isProgramPresent: Boolean
    ) {
        // isProgramPresent carries the row's browsable flag from publishProgram, so a match whose
        // browsable value is 0 is deleted rather than rewritten.
        return if (isProgramPresent) {
            updateProgram(applicationContext, watchNextProgramId, watchNextProgramBuilder)
        } else {
            deleteProgram(applicationContext, watchNextProgramId)
        }
    }

    private fun deleteProgram(
        applicationContext: Context,
        watchNextProgramId: Long
    ) {
        // The URI names a single row by id, so a count of zero means nothing was removed.
        val isDeleted =
            applicationContext.contentResolver.delete(
                TvContractCompat.buildWatchNextProgramUri(watchNextProgramId),
                null,
                null
            ) > 0
        if (!isDeleted) {
            Log.e(tag, "Delete program failed")
        } else {
            Log.e(tag, "Deleted program")
        }
    }

    /**
     * Column 1 is the provider id from the projection; a row whose provider id is null never
     * matches.
     */
    private fun isProviderIdMatch(cursor: Cursor, providerId: String): Boolean =
        !cursor.isNull(1) && TextUtils.equals(providerId, cursor.getString(1))

    private fun insertProgram(
        applicationContext: Context,
        watchNextProgramBuilder: WatchNextProgram.Builder
    ) {
        val watchNextProgramUri = applicationContext.contentResolver
            .insert(
                TvContractCompat.WatchNextPrograms.CONTENT_URI,
                watchNextProgramBuilder.build().toContentValues()
            )
        // A null or empty URI from the resolver counts as a failed insert, and the outcome is only
        // logged.
        if (watchNextProgramUri == null || watchNextProgramUri == Uri.EMPTY) {
            Log.e(tag, "Insert watch next program failed")
        } else {
            Log.i(tag, "Insert watch next program")
        }
    }

    private fun updateProgram(
        applicationContext: Context,
        watchNextProgramId: Long,
        watchNextProgramBuilder: WatchNextProgram.Builder
    ) {
        val updated =
            applicationContext.contentResolver.update(
                TvContractCompat.buildWatchNextProgramUri(
                    watchNextProgramId
                ),
                watchNextProgramBuilder.build().toContentValues(),
                null,
                null
            ) > 0
        if (!updated) {
            Log.e(tag, "Update program failed")
        } else {
            Log.i(tag, "Updated program")
        }
    }

    fun publishProgram(applicationContext: Context, watchNextProgram: WatchNextProgram) {
        val watchNextProgramBuilder = WatchNextProgram.Builder(watchNextProgram)
        // Stays false when the query returns null or finds no match, which leads to an insert
        // after the scan.
        var isProgramAlreadyAdded = false
        applicationContext.contentResolver
            .query(
                TvContractCompat.WatchNextPrograms.CONTENT_URI,
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = watchNextProgram.internalProviderId
                    if (isProviderIdMatch(cursor, id)
                    ) {
                        val watchNextProgramId = cursor.getLong(0)
                        // Overwritten on each match, so the last match decides: with two matches
                        // where the first is browsable and the second is not, the first is
                        // updated, the second deleted, and the flag ends false, so a new row is
                        // inserted as well.
                        isProgramAlreadyAdded = cursor.getInt(2) != 0
                        refreshProgram(
                            applicationContext,
                            watchNextProgramId,
                            watchNextProgramBuilder,
                            isProgramAlreadyAdded
                        )
                    }
                }
            }
        // The program is inserted as a new row only when no browsable match was left.
        when (isProgramAlreadyAdded) {
            false -> insertProgram(applicationContext, watchNextProgramBuilder)
            else -> {
                /* No-op */
            }
        }
    }

    /**
     * Deletes every Watch Next row whose internal provider id equals providerId; a null query
     * result does nothing.
     */
    fun removeProgramsByProviderId(
        applicationContext: Context,
        providerId: String
    ) {
        applicationContext.contentResolver
            .query(
                TvContractCompat.WatchNextPrograms.CONTENT_URI,
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    if (isProviderIdMatch(cursor, providerId)
                    ) {
                        val watchNextProgramId = cursor.getLong(0)
                        deleteProgram(applicationContext, watchNextProgramId)
                    }
                }
            }
    }
}
