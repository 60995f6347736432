package de.elletec.plus.functionality.shared.core.feature.toggles.entities

/**
 * Represents the ID of a feature toggle.
 * This class is a value object that holds the string representation of the feature toggle ID.
 *
 * @property name String representation of the feature toggle ID.
 */
@JvmInline
value class FeatureToggleId(
    val name: String,
)
