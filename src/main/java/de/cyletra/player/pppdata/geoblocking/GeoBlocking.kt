/*
 * Sealed marker interface, implemented here by GeoBlockingResponse; implementations must share its
 * package.
 */
package de.cyletra.player.pppdata.geoblocking

sealed interface GeoBlocking
