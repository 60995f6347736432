/*
 * Lists the states a player download can be reported in.
 */
package de.elletec.plus.entities.offlinevideos

enum class PlayerDownloadState {
    WAITING,
    DOWNLOADING,
    LICENSING,
    FAILED,
    STOPPED,
    UNKNOWN,
    DONE,
    RESTARTING,
    REMOVING
}
