package de.elletec.plus.functionality.watch.liveevent.abstraction.details

import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsContent
import de.elletec.plus.utils.core.loading.LoadEvent

/**
 * What the details repository emits: the load state of the event's content, null where the
 * response held neither a live event nor a VoD. Written from its users (the repository, its
 * implementation and GetLiveEventDetailsUseCase).
 */
typealias LiveEventDetailsDataState = LoadEvent<LiveEventDetailsContent?>
