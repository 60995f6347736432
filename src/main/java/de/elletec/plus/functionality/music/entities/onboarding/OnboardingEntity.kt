/*
 * Carries genre carousel items, a flag for showing the genre bar, one page of artists, and a cap
 * on artist picks.
 */
package de.elletec.plus.functionality.music.entities.onboarding

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity

public data class OnboardingEntity(
    val displayGenreBar: Boolean,
    val genres: List<ACarouselItemEntity>,
    val paginatedArtists: PagedMusicEntity<Artist>,
    val maxArtistsToPick: Int
)
