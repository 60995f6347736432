/*
 * Gives every Context access to one preferences DataStore file named QrCodeExpiration, created
 * lazily by the delegate on first use.
 */
package de.elletec.plus.functionality.core.auth.data.localstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "QrCodeExpiration")
