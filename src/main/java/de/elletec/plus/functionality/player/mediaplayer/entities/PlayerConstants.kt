/*
 * Declares a singleton object that holds no members.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

object PlayerConstants
