/*
 * Returns the status flag of the validate onboarding artists picker step; errors are never
 * consulted.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error

internal fun validateOnboardingArtistsResult(
    data: ValidateOnboardingArtistsMutation.Data,
    errors: List<Error>?
): Boolean {
    val isSuggestionListOk = data.validateOnboardingArtistsPickerStep.status
    return isSuggestionListOk
}
