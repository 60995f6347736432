/*
 * Describes, as a tree of Apollo compiled selections, the shape of a query that resolves URL data
 * from a watchPath variable. The urlDataByWatchPath field returns an rrn, a watchPath and a
 * hierarchy, whose entries each hold an rrn and a metadata object with a breadcrumbTitle and a
 * watchPath. Each private list nests the one declared just above it, so declarations run
 * innermost-first, and only __root is exposed.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlData
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlHierarchy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlHierarchyEntry
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlHierarchyEntryMetadata

public object GetUrlDataByWatchPathQuerySelections {
  /**
   * Innermost level: the two non-null strings selected on each hierarchy entry's metadata.
   */
  private val breadcrumbSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "breadcrumbTitle",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "watchPath",
            type = GraphQLString.type.notNull()
        ).build()
    )

  private val entrySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "metadata",
            type = WatchUrlHierarchyEntryMetadata.type.notNull()
        ).selections(breadcrumbSelections).build(),
        CompiledField.Builder(
            name = "rrn",
            type = GraphQLID.type.notNull()
        ).build()
    )

  /**
   * Typed [WatchUrlHierarchyEntry!]!, which is a non-null list of non-null entries; an empty list
   * still fits this type.
   */
  private val entriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "entries",
            type = WatchUrlHierarchyEntry.type.notNull().list().notNull()
        ).selections(entrySelections).build()
    )

  private val hierarchySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hierarchy",
            type = WatchUrlHierarchy.type.notNull()
        ).selections(entriesSelections).build(),
        CompiledField.Builder(
            name = "rrn",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "watchPath",
            type = GraphQLString.type.notNull()
        ).build()
    )

  /**
   * The watchPath argument reads the operation variable of the same name, so the caller's
   * watchPath decides which URL data is requested.
   */
  private val urlDataByWatchPathSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "urlDataByWatchPath",
            type = WatchUrlData.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
              name = "watchPath",
              value = CompiledVariable("watchPath")
          ).build()
        ))
        .selections(hierarchySelections).build()
    )

  /**
   * The only public member; it is initialized last, after all the lists it nests.
   */
  public val __root: List<CompiledSelection> = urlDataByWatchPathSelections
}
