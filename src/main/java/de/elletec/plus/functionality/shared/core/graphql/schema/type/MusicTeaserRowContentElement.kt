package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.UnionType

class MusicTeaserRowContentElement {
    companion object {
        /**
         * The union's members are exactly these four teaser types; a new member needs its
         * type added here.
         */
        val type: UnionType = UnionType(
            "MusicTeaserRowContentElement",
            MusicTeaserEditorial.type,
            MusicTeaserInformation.type,
            MusicTeaserSeo.type,
            MusicTeaserStatic.type
            )
    }

}
