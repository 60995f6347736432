/*
 * Marker interface with no members; PlayerUiConfigController implements it.
 */
package de.cyletra.player.ui.config

interface PlayerUiConfigProvider
