package de.cyletra.vp2gen.config.model

/**
 * Remote autoplay section; the player reads none of its keys.
 */
class Autoplay
