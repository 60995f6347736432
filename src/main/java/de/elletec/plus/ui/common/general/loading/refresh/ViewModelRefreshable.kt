package de.elletec.plus.ui.common.general.loading.refresh

import androidx.lifecycle.ViewModel
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * The state of a [Refreshable2] as [flow]; invoking it with forceRefresh = true loads again, while
 * false leaves the running load (the first one starts by itself) as it is.
 */
val <T> Refreshable2<T>.flow: Flow<RefreshLoadingState<T>>
    get() = getFlow()

operator fun <T> Refreshable2<T>.invoke(forceRefresh: Boolean) {
    if (forceRefresh) refresh()
}

/**
 * A [Refreshable2] in this view model's scope; the loader's argument tells whether the load is a
 * forced refresh.
 */
fun <T> ViewModel.createRefreshable(loader: (Boolean) -> Flow<LoadEvent<T>>): Refreshable2<T> =
    createRefreshable2(this, loader)
