/*
 * Names the Deezer paging-context kinds; these names are stored as text in reaccess rows.
 */
package de.elletec.plus.framework.ds.room.reaccess

enum class DeezerPaginationPlayableContextTypeEnum {
    ALBUM,
    PLAYLIST,
    OFFLINEPLAYLIST,
    SMARTPLAYLIST,
    UNDEFINED,
}
