/*
 * Maps the app's onboarding context enum onto the GraphQL input enum, one constant to one
 * constant.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.DeezerOnboardingContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingContextInput

@JvmName("toOnboardingContextInput")
fun DeezerOnboardingContextInput.toOnboardingContextInput(): OnboardingContextInput {
    // Exhaustive without else, so a new DeezerOnboardingContextInput constant must be mapped here
    // before the code compiles.
    return when (this) {
        DeezerOnboardingContextInput.WELCOME -> OnboardingContextInput.WELCOME
        DeezerOnboardingContextInput.ARTISTS_PICKER -> OnboardingContextInput.ARTISTS_PICKER
    }
}
