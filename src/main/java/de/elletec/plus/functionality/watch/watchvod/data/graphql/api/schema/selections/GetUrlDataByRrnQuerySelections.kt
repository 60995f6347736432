/*
 * Describes, as a tree of Apollo compiled selections, the shape of a query that looks up URL data
 * through an rrn variable. The urlDataByRrn field returns its own rrn and watchPath plus a
 * hierarchy, and each hierarchy entry carries an rrn and a metadata object holding a
 * breadcrumbTitle and a watchPath. The tree is built bottom-up: each private list is nested inside
 * the one declared below it, and only __root is exposed.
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

public object GetUrlDataByRrnQuerySelections {
  /**
   * Leaf fields of an entry's metadata; both are declared String!, so neither may be null in a
   * response of this shape.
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
   * entries is typed [WatchUrlHierarchyEntry!]!, so neither the list nor any element in it may be
   * null, though the list may still be empty.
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
   * The rrn argument is bound to the operation variable named rrn, not a literal, so its value
   * comes from the variables passed when the query runs.
   */
  private val urlDataByRrnSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "urlDataByRrn",
            type = WatchUrlData.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
              name = "rrn",
              value = CompiledVariable("rrn")
          ).build()
        ))
        .selections(hierarchySelections).build()
    )

  /**
   * Entry point to the tree; object properties initialize top to bottom, so every list it reaches
   * is already built by this line.
   */
  public val __root: List<CompiledSelection> = urlDataByRrnSelections
}
