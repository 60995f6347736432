/*
 * Holds a single compiled selection for magazine article content: the type field, of
 * MagazineArticleContentType, which may not be null. It is kept in a private list inside the
 * object.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

object SearchMagazineArticleContentFieldsSelections {
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "type",
      MagazineArticleContentType.type.notNull()
    )
    .build()
  )
}
