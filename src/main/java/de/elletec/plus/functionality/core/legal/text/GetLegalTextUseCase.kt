package de.elletec.plus.functionality.core.legal.text

import javax.inject.Inject
import de.elletec.plus.functionality.core.legal.text.abstractions.LegalTextRepository
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import kotlinx.coroutines.flow.Flow

/**
 * Use case to retrieve specific legal texts from the repository.
 */
class GetLegalTextUseCase @Inject constructor(
    private val repository: LegalTextRepository,
) {

    /**
     * Retrieves the specified legal text from the repository.
     *
     * @param textType The legal text document to load, such as privacy policy or imprint.
     * @return The [Flow] provided by the repository for [textType].
     */

    fun getLegalText(textType: LegalTextType) = repository.getLegalText(textType)
}
