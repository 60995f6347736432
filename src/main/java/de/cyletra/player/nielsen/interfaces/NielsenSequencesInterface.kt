/*
 * Marker interface with no members; the controller implements it.
 */
package de.cyletra.player.nielsen.interfaces

interface NielsenSequencesInterface
