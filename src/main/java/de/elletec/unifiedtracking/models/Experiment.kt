/*
 * Serializable record pairing an experiment name with its variant, both required strings.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Experiment(val name: String, val variant: String)
