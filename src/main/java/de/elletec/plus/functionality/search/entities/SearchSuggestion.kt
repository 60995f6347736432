/*
 * One suggested search text; equality compares the text.
 */
package de.elletec.plus.functionality.search.entities

data class SearchSuggestion(val text: String)
