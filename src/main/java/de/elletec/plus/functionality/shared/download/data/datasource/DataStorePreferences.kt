/*
 * Reads and writes single string values by key name in a Preferences DataStore.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class DataStorePreferences @Inject constructor(private val dataStore: DataStore<Preferences>) {
    /**
     * Each call writes one key in its own DataStore transaction.
     */
    suspend fun edit(key: String, value: String) {
        dataStore.edit {
            it[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Reads one snapshot of the stored data; a key that was never written yields null.
     */
    suspend fun getFirstPreferences(key: String) =
        dataStore.data.first()[stringPreferencesKey(key)]
}
