package de.elletec.plus.functionality.shared.teaser.entities

/**
 * The main call to action a hero banner may carry. No reader looks inside it yet; mappers that
 * have no button pass null.
 */
class PrimaryButton
