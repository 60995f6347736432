package de.elletec.plus.functionality.shared.core.feature.toggles.entities

/**
 * Represents a toggle for a feature within the application. This class holds information about
 * whether a particular feature is enabled or disabled.
 */
data class FeatureToggle(
    val id: FeatureToggleId,
    val isEnabled: Boolean,
    val variant: String? = null,
)
