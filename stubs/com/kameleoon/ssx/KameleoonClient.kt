// Stand-in for the Kameleoon A/B-testing SDK's client (com.kameleoon, not served): holds the experiments' variants
// once a configuration is loaded; none is loaded here, so it stays not ready.
package com.kameleoon.ssx

class KameleoonClient internal constructor(val siteCode: String) {
    private val variants: Map<Long, String>? = null

    fun isReady(): Boolean = variants != null

    /** The visitor's variant of the experiment. */
    fun triggerExperiment(visitorCode: String, experimentId: Long): String {
        val config = variants ?: throw KameleoonException.SDKNotReady("no configuration loaded for $siteCode")
        return config[experimentId] ?: throw KameleoonException.ExperimentConfigurationNotFound("experiment $experimentId")
    }
}
