/*
 * Calls collectPodcastDetailsState on the given header item with its binding, as a suspend lambda
 * with a CoroutineScope receiver; the scope argument itself is not used.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding
import kotlinx.coroutines.CoroutineScope

internal class PodcastDetailsStateCollector(
    private val item: PodcastDetailsHeaderItem,
    private val binding: ItemPodcastDetailsHeaderBinding,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.collectPodcastDetailsState(binding)
    }
}
