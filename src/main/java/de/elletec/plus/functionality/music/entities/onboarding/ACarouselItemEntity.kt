package de.elletec.plus.functionality.music.entities.onboarding

/** An item of the onboarding carousel (the genre bar). */
interface ACarouselItemEntity
