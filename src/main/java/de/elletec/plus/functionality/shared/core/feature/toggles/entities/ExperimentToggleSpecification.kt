/*
 * Declares the experiment toggles as singleton objects of a sealed interface; each fixes its
 * toggle id string and a fallback value of false.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles.entities

/**
 * Because the interface is sealed, all experiments live here, so a `when` over them can be
 * exhaustive.
 */
sealed interface ExperimentToggleSpecification : FeatureToggleSpecification {
    object MusicAsStartPage : ExperimentToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("music_startpage_android")
        override val defaultValueIfUnreachable: Boolean = false
    }

    object TestExperimentToggle : ExperimentToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("architecture-ab-test")
        override val defaultValueIfUnreachable: Boolean = false
    }
}
