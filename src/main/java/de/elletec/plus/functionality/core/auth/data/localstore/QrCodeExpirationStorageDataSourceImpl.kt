/*
 * Stores QR-code expiration timestamps as longs in the QrCodeExpiration DataStore. There is one
 * entry per userCode and deviceCode pair, keyed by getExpirationKey.
 */
package de.elletec.plus.functionality.core.auth.data.localstore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

internal class QrCodeExpirationStorageDataSourceImpl(
    private val context: Context
) : QrCodeExpirationStorageDataSource {

    @Suppress("unused")
    suspend fun getPersistedExpirationTimestamp(userCode: String, deviceCode: String): Long? {
        // Reads one snapshot of the store and returns null when no timestamp is stored for this
        // pair.
        return context.dataStore.data.firstOrNull()
            ?.get(longPreferencesKey(getExpirationKey(userCode, deviceCode)))
    }

    @Suppress("unused")
    suspend fun persistExpirationTimestamp(userCode: String, deviceCode: String, expirationTimestamp: Long) {
        // DataStore edit applies the change atomically and suspends until it is persisted.
        context.dataStore.edit { preferences ->
            preferences[longPreferencesKey(getExpirationKey(userCode, deviceCode))] =
                expirationTimestamp
        }
    }

    /**
     * For userCode "AB" and deviceCode "x1" the key is KEY_PERSISTED_QR_CODE_EXPIRATION-AB-x1.
     */
    private fun getExpirationKey(userCode: String, deviceCode: String): String =
        "KEY_PERSISTED_QR_CODE_EXPIRATION-$userCode-$deviceCode"
}
