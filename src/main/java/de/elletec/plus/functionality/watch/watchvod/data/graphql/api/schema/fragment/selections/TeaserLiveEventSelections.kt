/*
 * Declares a live event teaser: identifiers, titles, an aliased description, stream start, end and
 * display times, availability end, age rating, category data, a permission string and artwork.
 * Every top-level field is typed non-null. Inside images, by contrast, both image objects and
 * their urls may be null. The inner lists are declared above selections because object properties
 * initialize in order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages

object TeaserLiveEventSelections {
    /**
     * Both artwork selections request only url, which is nullable.
     */
    private val __artworkPortrait = listOf(
        CompiledField.Builder("url", GraphQLString.type).build()
    )

    private val __artworkLandscape = listOf(
        CompiledField.Builder("url", GraphQLString.type).build()
    )

    /**
     * images wraps the portrait and landscape lists. Each image object is nullable on its own,
     * though images itself is required.
     */
    private val __images = listOf(
        CompiledField.Builder("artworkPortrait", LiveEventImage.type).selections(__artworkPortrait).build(),
        CompiledField.Builder("artworkLandscape", LiveEventImage.type).selections(__artworkLandscape).build()
    )

    /**
     * description is keyed as liveEventDescription and typed non-null here, whereas the external
     * and format teasers request a nullable description under their own aliases. Distinct keys
     * keep these differently typed fields from sharing one response name. contentId is a second
     * required ID alongside id.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("contentId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("titlePress", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).alias("liveEventDescription").build(),
        CompiledField.Builder("streamStart", DateTime.type.notNull()).build(),
        CompiledField.Builder("ageRating", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("availableUntil", DateTime.type.notNull()).build(),
        CompiledField.Builder("displayStreamStart", DateTime.type.notNull()).build(),
        CompiledField.Builder("streamEnd", DateTime.type.notNull()).build(),
        CompiledField.Builder("eventCategory", EventCategory.type.notNull()).build(),
        CompiledField.Builder("eventSubCategory", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("requiredPermission", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("images", LiveEventImages.type.notNull()).selections(__images).build()
    )
}
