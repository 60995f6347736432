/*
 * Single shared error instance with a fixed message about a null connection flag.
 */
package de.cyletra.player.nielsen.exception

object NielsenNoConnectionException :
    NielsenException("isConnected is null in PlayerNielsenConfigController.")
