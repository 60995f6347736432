/*
 * Declares the process-wide preferences DataStore named "DownloadQueue" on Context.
 */
package de.elletec.plus.functionality.shared.download.data.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStore by preferencesDataStore(name = "DownloadQueue")
