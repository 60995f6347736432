package de.elletec.plus.startup

/**
 * Marker interface. It declares no members to implement.
 */
interface IInitializer
