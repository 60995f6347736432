package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledSelection

// Compiled selection set of the ToggleNotification mutation: addFavorite(data) { id ppid }, as AddFavorite's.
object ToggleNotificationMutationSelections {
  val selections: List<CompiledSelection> = AddFavoriteMutationSelections.selections
}
