package de.elletec.plus.entities.imagesize

/** Base interface for image units which could be ratios */
sealed interface ImageUnit
