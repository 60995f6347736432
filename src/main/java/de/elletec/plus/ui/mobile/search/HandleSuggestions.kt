/*
 * Hands suggestion data straight to the model's suggestion update.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.ui.mobile.search.suggestions.SuggestionsData

public fun handleSuggestions(model: SearchViewModel, data: SuggestionsData): Unit {
  model.updateSuggestions(data)
}
