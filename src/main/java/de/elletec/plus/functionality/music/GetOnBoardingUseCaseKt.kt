/*
 * Supplies the fixed onboarding context used when requesting artists for the picker.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.entities.DeezerOnboardingContextInput

private val artistsPickerContext = DeezerOnboardingContextInput.ARTISTS_PICKER

internal fun getArtistsPickerContext(): DeezerOnboardingContextInput = artistsPickerContext
