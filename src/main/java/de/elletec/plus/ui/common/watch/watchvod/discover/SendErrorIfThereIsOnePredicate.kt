/*
 * Reports whether the given refresh loading state is loading, by delegating to the isLoading
 * extension.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading

class SendErrorIfThereIsOnePredicate {
        suspend operator fun invoke(list: RefreshLoadingState<*>) = list.isLoading()
    }
