/*
 * Connects the counter screen to the request-counter use cases. It exposes counters as a flow of
 * label and counter pairs and forwards clear requests by type.
 */
package de.elletec.plus.ui.mobile.main.counter

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.shared.core.request.counter.ClearCountersUseCase
import de.elletec.plus.functionality.shared.core.request.counter.GetRequestCounterUseCase
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounter
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class CounterViewModel @Inject constructor(
    private val clearCountersUsecase: ClearCountersUseCase,
    getRequestCounterUsecase: GetRequestCounterUseCase,
) : ViewModel() {
    /**
     * Built once at construction. Each emission from getCounters is turned into a list of pairs,
     * giving the screen a new list per upstream change.
     */
    val counters: Flow<List<Pair<String, RequestCounter>>> =
        getRequestCounterUsecase.getCounters().map {
            it.toList()
        }

    /**
     * Only a type is passed, with no label, so clearing is scoped by type.
     */
    fun clearCounter(counterType: RequestCounterType) {
        clearCountersUsecase.clearCounter(counterType)
    }
}
