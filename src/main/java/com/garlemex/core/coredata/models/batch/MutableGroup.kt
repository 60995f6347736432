/*
 * A track group with a reassignable id and a mutable track list.
 */
package com.garlemex.core.coredata.models.batch

data class MutableGroup<T>(
        var groupId: Int,
        val tracks: MutableList<T>
)
