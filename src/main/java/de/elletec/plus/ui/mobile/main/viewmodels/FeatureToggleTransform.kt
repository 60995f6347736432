package de.elletec.plus.ui.mobile.main.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

/**
 * The collector receives what the feature toggle use case emits, without repeats, until it
 * completes.
 */
internal class FeatureToggleTransform(
    private val viewModel: MainViewModel,
) {
    // The incoming value only triggers a new subscription; it is not otherwise used.
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        isLoggedIn: Boolean,
    ) = collector.emitAll(
        viewModel.featureToggleUseCase.execute().distinctUntilChanged(),
    )
}
