/*
 * Input object that carries the artist ids, which its input adapter serializes.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

public data class ValidateOnboardingArtistsPickerStepInput(
  public val artistIds: List<String>,
)
