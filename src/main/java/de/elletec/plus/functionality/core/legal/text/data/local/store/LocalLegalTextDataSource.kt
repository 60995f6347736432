/*
 * Declares the local storage contract for legal texts: three Flow observers that emit nullable
 * strings, suspending lookups and deletes keyed by a date string, and suspending operations to
 * save a text and to delete all texts of one type.
 */
package de.elletec.plus.functionality.core.legal.text.data.local.store

import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType

import kotlinx.coroutines.flow.Flow

interface LocalLegalTextDataSource {
    fun observeLegalTexts(): Flow<String?>
    fun observeTextTypes(): Flow<String?>
    fun observeLatestLegalTexts(): Flow<String?>
    suspend fun getLegalTextByDate(date: String)
    suspend fun deleteLegalTextByDate(date: String)
    suspend fun getLegalTextCountByDate(date: String)
    suspend fun saveLegalText(legalText: LegalText, textType: LegalTextType)
    suspend fun deleteLegalTextsByType(textType: LegalTextType): String

}
