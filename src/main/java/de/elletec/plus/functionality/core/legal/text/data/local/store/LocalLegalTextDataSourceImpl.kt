/*
 * Stores legal texts as files in a "legalText" folder under the app's files directory, and keeps
 * three date strings in a Preferences DataStore. Each string key backs a flow that emits the
 * stored value, or null when unset. Each of the three date methods writes one key, so the write
 * reaches the matching observe flow. Text bodies go to the path that pathFor builds for their
 * type. Files are read and written on the injected dispatcher.
 */
package de.elletec.plus.functionality.core.legal.text.data.local.store

import javax.inject.Inject
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.functionality.core.legal.text.entities.pathFor
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class LocalLegalTextDataSourceImpl @Inject constructor(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
): LocalLegalTextDataSource {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "legal-text-data-store")

    private val legalTextDirectory = File(context.filesDir, "legalText")

    private val agbLastUpdateKey = stringPreferencesKey("KEY_AGB_LEGAL_TEXT_LAST_UPDATE")
    /**
     * Each collector gets the latest value and then every change; a key that was never written
     * emits null.
     */
    private val agbLastUpdateFlow = context.dataStore.data.map { preferences ->
        preferences[agbLastUpdateKey]
    }

    private val imprintLastUpdateKey = stringPreferencesKey("KEY_IMPRINT_LEGAL_TEXT_LAST_UPDATE")
    private val imprintLastUpdateFlow = context.dataStore.data.map { preferences ->
        preferences[imprintLastUpdateKey]
    }

    private val termsLastUpdateKey = stringPreferencesKey("KEY_TERMS_LEGAL_TEXT_LAST_UPDATE")
    private val termsLastUpdateFlow = context.dataStore.data.map { preferences ->
        preferences[termsLastUpdateKey]
    }

    /**
     * A file that was never saved yields an empty string, but other I/O errors still propagate.
     */
    private suspend fun getLegalTextData(filePath: String): String {
        return withContext(coroutineDispatcher) {
            try {
                File(filePath).readText()
            } catch (e: FileNotFoundException) {
                ""
            }
        }
    }

    private suspend fun saveLegalTextData(text: String, filePath: String) {
        withContext(coroutineDispatcher) {
            // writeText replaces the whole file, so the last save for a type wins.
            File(filePath).writeText(text)
        }
    }

    /**
     * The imprint key backs this flow, and getLegalTextByDate writes that key.
     */
    override fun observeLegalTexts(): Flow<String?> = imprintLastUpdateFlow
    override fun observeTextTypes(): Flow<String?> = termsLastUpdateFlow
    override fun observeLatestLegalTexts(): Flow<String?> = agbLastUpdateFlow

    override suspend fun getLegalTextByDate(date: String) {
        // edit suspends until the new value is persisted, and then the flows emit it.
        context.dataStore.edit { preferences ->
            preferences[imprintLastUpdateKey] = date
        }
    }

    override suspend fun deleteLegalTextByDate(date: String) {
        context.dataStore.edit { preferences ->
            preferences[termsLastUpdateKey] = date
        }
    }

    override suspend fun getLegalTextCountByDate(date: String) {
        context.dataStore.edit { preferences ->
            preferences[agbLastUpdateKey] = date
        }
    }

    override suspend fun saveLegalText(legalText: LegalText, textType: LegalTextType) {
        // mkdir creates only this one folder, which is enough because filesDir already exists.
        if (!legalTextDirectory.exists()) {
            legalTextDirectory.mkdir()
        }
        val file = textType.pathFor(legalTextDirectory.absolutePath)
        saveLegalTextData(legalText.data, file)
    }

    /**
     * Returns the saved text for this type, or an empty string if none exists.
     */
    override suspend fun deleteLegalTextsByType(textType: LegalTextType): String {
        return getLegalTextData(textType.pathFor(legalTextDirectory.absolutePath))
    }
}
