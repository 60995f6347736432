/*
 * Onboarding steps a request can name; each rawValue matches its constant's name exactly.
 */
package de.elletec.plus.functionality.music.entities

enum class DeezerOnboardingContextInput(val rawValue: String) {
    WELCOME("WELCOME"),

    ARTISTS_PICKER("ARTISTS_PICKER");

    companion object {
        private val map = entries.associateBy(
            DeezerOnboardingContextInput::rawValue,
        )
    }
}
