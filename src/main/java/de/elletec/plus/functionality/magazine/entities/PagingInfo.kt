/*
 * Paging window with a required offset and a nullable limit.
 */
package de.elletec.plus.functionality.magazine.entities

data class PagingInfo(
    val limit: Int?,
    val offset: Int,
)
