/*
 * Declares how one legal text is fetched by type, as a flow of load events that can report
 * loading, success or error.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api

import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

internal interface LegalTextGraphQlDataSource {

    fun getLegalText(textType: LegalTextType): Flow<LoadEvent<LegalText>>
}
