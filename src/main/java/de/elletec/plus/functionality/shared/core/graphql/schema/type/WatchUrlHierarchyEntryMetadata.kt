/*
 * Exposes a companion ObjectType descriptor carrying the GraphQL type name
 * WatchUrlHierarchyEntryMetadata, built once.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class WatchUrlHierarchyEntryMetadata {
    companion object {
        val type: ObjectType = ObjectType.Builder("WatchUrlHierarchyEntryMetadata").build()
    }
}
