/*
 * Turns the Unleash client provider's flows into FeatureToggle values. refreshToggles starts the
 * provider, and observeToggle recomputes a toggle's state from the current client. Nothing is
 * emitted until both provider flows have emitted at least once, because combine waits for a first
 * value from each.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.ExperimentToggleSpecification
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification

import io.getunleash.android.data.Variant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

/***
 * Implements [UnleashDataSource] to provide feature toggle data
 * from the Unleash client.
 */
internal class UnleashDataSourceImpl(
    private val clientProvider: UnleashClientProvider
) : UnleashDataSource {

    override suspend fun refreshToggles() {
        clientProvider.start()
    }

    /**
     * The event value is ignored and only triggers a new read of the client. conflate keeps the
     * latest result for slow collectors, and distinctUntilChanged drops results equal to the
     * previous one.
     */
    override fun observeToggle(toggleSpec: FeatureToggleSpecification): Flow<FeatureToggle> =
                combine(
                    clientProvider.unleashFlow,
                    clientProvider.eventFlow
                ) { unleash, _ ->
                    val enabled =
                        if (unleash.isReady()) {
                            // A ready client decides, falling back to false. Otherwise the spec's
                            // defaultValueIfUnreachable applies, and a null value there also gives
                            // false.
                            unleash.isEnabled(toggleName = toggleSpec.id.name, defaultValue = false)
                        } else
                            toggleSpec.defaultValueIfUnreachable ?: false

                    val variant: Variant? =
                        if (toggleSpec is ExperimentToggleSpecification) unleash.getVariant(toggleName = toggleSpec.id.name)
                        else null

                    // The variant name is kept only when the variant is enabled. Non-experiment
                    // specs and disabled variants therefore give a null variant.
                    FeatureToggle(
                        id = toggleSpec.id,
                        isEnabled = enabled,
                        variant = variant?.name.takeIf { variant?.enabled == true }
                    )
                }
                .conflate()
                .distinctUntilChanged()
}
