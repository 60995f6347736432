/*
 * Reads a token string from an external content provider and reports it through a cold flow. The
 * flow emits Loading first, then exactly one Success or Error. A null cursor, a missing row or
 * value, and any thrown exception each map to a distinct error. Each collection runs a fresh
 * query.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider

import android.content.ContentResolver
import android.net.Uri
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TelekomSsiTokenDataSourceImpl(
    private val contentResolver: ContentResolver,
    private val logger: Logger,
) : TelekomSsiTokenDataSource {

    /**
     * No dispatcher is set here, so the blocking query runs in whatever context collects the flow.
     */
    override fun getTelekomToken(): Flow<LoadEvent<String>> = flow {
        emit(LoadEvent.Loading)

        val event: LoadEvent<String> = try {
            // The column name is also the last path segment of the URI. Projection, selection and
            // sort order are all null.
            val column = "auth.jwt"
            val cursor = contentResolver.query(
                Uri.parse("content://de.telekom.magentatv.SecureContentProvider/$column"),
                null,
                null,
                null,
                null,
            )
            // A null cursor is reported as the provider being unavailable, which is kept separate
            // from an empty result.
            if (cursor == null) {
                LoadEvent.Error(CoreError.TelekomSsi.ContentProviderNotAvailable)
            } else {
                // The cursor is closed before any result is emitted.
                val result = cursor.use {
                    // Only the first column of the first row is read. A null value there is
                    // treated like an empty cursor.
                    if (cursor.moveToNext()) {
                        cursor.getString(0)
                    } else {
                        null
                    }
                }
                if (result != null) {
                    LoadEvent.Success(result)
                } else {
                    LoadEvent.Error(CoreError.TelekomSsi.NoTokenAvailable)
                }
            }
        } catch (ex: Exception) {
            logger.e(TAG, "reading telekom ssi failed", ex)
            LoadEvent.Error(CoreError.TelekomSsi.ReadingFromContentProviderFailed)
        }
        // This emit sits outside the try, so an exception thrown downstream during emission is not
        // turned into an error event.
        emit(event)
    }
}
