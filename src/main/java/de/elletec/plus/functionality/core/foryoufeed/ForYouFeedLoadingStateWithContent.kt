package de.elletec.plus.functionality.core.foryoufeed

import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedPage
import de.elletec.plus.utils.core.loading.LoadEvent

/** The loading state of one feed page request, carrying the page once it has loaded. */
typealias ForYouFeedLoadingStateWithContent = LoadEvent<ForYouFeedPage>
