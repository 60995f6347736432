/*
 * Declares a format teaser by spreading TeaserFormatBasicSelections inside a fragment on Format
 * and adding format-level details: age rating, format type, season type, production year and
 * season count.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType

object TeaserFormatSelections {
    /**
     * __typename comes first so the Format fragment can be matched to the returned type. The
     * fields after the fragment sit beside it in the same selection set, and only productionYear
     * may be null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Format", listOf("Format")).selections(TeaserFormatBasicSelections.selections).build(),
        CompiledField.Builder("ageRating", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("formatType", FormatType.type.notNull()).build(),
        CompiledField.Builder("seasonsType", SeasonType.type.notNull()).build(),
        CompiledField.Builder("productionYear", GraphQLInt.type).build(),
        CompiledField.Builder("numberOfSeasons", GraphQLInt.type.notNull()).build()
    )
}
