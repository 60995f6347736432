package de.elletec.plus.functionality.core.legal.text.abstractions

import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Source of legal text content.
 */
interface LegalTextRepository {

    /**
     * Provides a specific legal text document based on the provided [LegalTextType].
     *
     * @param textType The type of legal text to be retrieved.
     * @return A flow for the given [LegalTextType].
     */
    fun getLegalText(textType: LegalTextType): Flow<LoadEvent<LegalText>>
}
