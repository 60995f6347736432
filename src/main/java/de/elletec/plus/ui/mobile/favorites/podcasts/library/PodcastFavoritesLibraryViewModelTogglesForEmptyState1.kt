package de.elletec.plus.ui.mobile.favorites.podcasts.library

// Combines three flags into (second || third) paired with the first.
internal val togglesForEmptyState: suspend (Boolean, Boolean, Boolean) -> Pair<Boolean, Boolean> =
	{ loading: Boolean, empty: Boolean, refreshing: Boolean ->
		(empty || refreshing) to loading
	}
