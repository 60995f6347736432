package de.elletec.plus.functionality.core.legal.text.data.local.store

import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType

import kotlinx.coroutines.flow.Flow

/**
 * Observe functions return flows of lists, while the date-keyed and type-keyed calls are one-shot
 * suspend operations.
 */
interface LocalLegalTextDataSource {
    fun observeLegalTexts(): Flow<List<LegalText>>
    fun observeTextTypes(): Flow<List<LegalTextType>>
    fun observeLatestLegalTexts(): Flow<List<LegalText>>
    suspend fun getLegalTextByDate(date: String): List<LegalText>
    suspend fun deleteLegalTextByDate(date: String)
    suspend fun getLegalTextCountByDate(date: String): Int
    suspend fun saveLegalText(legalText: LegalText, textType: LegalTextType)
    suspend fun deleteLegalTextsByType(textType: LegalTextType)

}
