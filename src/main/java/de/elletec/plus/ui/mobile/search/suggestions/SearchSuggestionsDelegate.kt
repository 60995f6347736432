package de.elletec.plus.ui.mobile.search.suggestions

/**
 * Declares no members, so implementing it requires no code.
 */
internal interface SearchSuggestionsDelegate
