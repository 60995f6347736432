/*
 * Picks which variant of an A/B experiment applies to this app run and exposes it to analytics.
 * init creates the Kameleoon client unless the user opted out of analysis; isLeadTeaserTriggered
 * then asks that client for a variant and stores the answer on the shared Experiment entry.
 * registerCustomDimensions installs a lambda that reads the stored variant, so it reports whatever
 * was selected last. Without init, or after opt-out, triggering returns false and the dimension
 * reads "na".
 */
package de.seltato.everest.controller

import android.content.Context

import com.kameleoon.ssx.KameleoonClient
import com.kameleoon.ssx.KameleoonClientFactory
import com.kameleoon.ssx.KameleoonException

import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.reporting.config.AnalyticsConfig
import de.seltato.reporting.config.analytics.CustomDimension

import java.util.UUID

import timber.log.Timber

class KameleoonTracker {

    companion object

    private var client: KameleoonClient? = null
    /**
     * Random for each tracker instance, so the SDK sees a fresh user id for each new instance.
     */
    private var userId = UUID.randomUUID().toString()

    /**
     * Maps the raw variant keys returned by the SDK to the labels sent as the custom dimension;
     * "reference" is the control key.
     */
    private val experiments = mapOf(
        ExperimentId.LEAD_TEASER to Experiment(
            ExperimentId.LEAD_TEASER,
            mapOf(
                "reference" to "App - Aufmacher/Reference",
                "245141" to "App - Aufmacher/static"
            )
        )
    )

    fun init(appContext: Context) {
        // Opt-out is checked only here; leaving client null makes every later trigger return
        // false.
        if (PrefsHelper.getBoolean("privacy_analyse_optout", false)) return

        client = KameleoonClientFactory.create("YOUR_KAMELEOON_SITE_CODE", appContext)
    }

    fun isLeadTeaserTriggered(): Boolean {
        return triggerExperiment(experiments[ExperimentId.LEAD_TEASER])
    }

    /**
     * Selects the variant for [experiment] and returns whether a non-reference variant is active.
     */
    private fun triggerExperiment(experiment: Experiment?): Boolean {
        if (client == null) return false
        if (experiment == null) return false

        // Reset before asking, so a client that is not ready leaves the experiment on control:
        // isActive is false, but getVariant still reports the reference label.
        experiment.selectedVariant = "reference"

        try {
            if (client?.isReady() == true) {
                // A null answer becomes "none", which is not a key in activeVariants, so isActive
                // is false and getVariant returns "na".
                val selectedVariant = client?.triggerExperiment(userId, experiment.experimentId.value) ?: "none"
                experiment.selectedVariant = selectedVariant
            }
        } catch (sdkNotReady: KameleoonException.SDKNotReady) {
            experiment.selectedVariant = "none"
        } catch (configNotFound: KameleoonException.ExperimentConfigurationNotFound) {
            experiment.selectedVariant = "none"
        }

        Timber.d("triggerExperiment experiment: $experiment | userId: $userId")

        return experiment.isActive()
    }

    fun registerCustomDimensions(analyticsConfig : AnalyticsConfig) {
        // The lambda defers the lookup until the dimension is read, so it reflects the variant
        // selected at that time, not at registration.
        analyticsConfig.setCustomDimension(101, CustomDimension { getVariant(ExperimentId.LEAD_TEASER) })
    }

    private fun getVariant(experimentId: ExperimentId?) : String {
        val experiment = experiments[experimentId] ?: return "na"

        return experiment.activeVariants[experiment.selectedVariant] ?: "na"
    }

    private enum class ExperimentId(val value: Long) {
        LEAD_TEASER(84721)
    }

    private data class Experiment(
        val experimentId: ExperimentId,
        val activeVariants: Map<String, String>,
        var selectedVariant: String = "none"
    ) {
        /**
         * For example, "245141" is active, "reference" is not although it is in the map, and
         * "none" is not because it is absent.
         */
        fun isActive() = selectedVariant != "reference" && selectedVariant in activeVariants
    }
}
