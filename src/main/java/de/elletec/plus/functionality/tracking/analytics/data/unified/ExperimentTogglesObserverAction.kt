/*
 * Forwards each emitted experiment list to the tracking service unchanged; an empty list is passed
 * on as well.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.unifiedtracking.models.Experiment

internal class ExperimentTogglesObserverAction(
    private val impl: UnifiedAnalyticsDataSourceImpl
) {
    suspend operator fun invoke(experiments: List<Experiment>) {
        impl.trackingService.updateExperiments(experiments = experiments)
    }
}
