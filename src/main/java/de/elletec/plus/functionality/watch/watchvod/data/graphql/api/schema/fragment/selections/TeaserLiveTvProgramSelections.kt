/*
 * Declares a live TV program teaser: id, title, start and end times, an aliased description, the
 * broadcasting station and a portrait image. Station data nests a urlData object carrying its
 * watchPath, and every field in the tree is typed non-null. The images field uses ExternalImages,
 * the same type the external teaser selects, but requests only portraitUrl under its own alias.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlData

object TeaserLiveTvProgramSelections {
    /**
     * urlData is required on the station and supplies only its watchPath.
     */
    private val __urlData = listOf(
        CompiledField.Builder("watchPath", GraphQLString.type.notNull()).build()
    )

    /**
     * Station details requested with each program: id, channelType, name, the isPremium flag and
     * urlData, so __urlData must be initialized first.
     */
    private val __station = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("channelType", ChannelType.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isPremium", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("urlData", WatchUrlData.type.notNull()).selections(__urlData).build()
    )

    private val __images = listOf(
        CompiledField.Builder("portraitUrl", GraphQLString.type.notNull()).build()
    )

    /**
     * Aliasing images to liveTvProgramImages gives it a key distinct from externalTeaserImages,
     * which selects a different field set on the same ExternalImages type. description is likewise
     * keyed as liveTvDescription.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("startTime", DateTime.type.notNull()).build(),
        CompiledField.Builder("endTime", DateTime.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).alias("liveTvDescription").build(),
        CompiledField.Builder("station", LiveTvStation.type.notNull()).selections(__station).build(),
        CompiledField.Builder("images", ExternalImages.type.notNull()).alias("liveTvProgramImages").selections(__images).build()
    )
}
