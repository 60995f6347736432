package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.UnionType

class MusicTeaserRowContentElement {
    companion object {
        /**
         * The union's members are exactly these four teaser types; a new member needs its
         * getType() added here.
         */
        private val type: UnionType = UnionType(
            "MusicTeaserRowContentElement",
            MusicTeaserEditorial.getType(),
            MusicTeaserInformation.getType(),
            MusicTeaserSeo.getType(),
            MusicTeaserStatic.getType()
            )
        fun getType(): UnionType = type
    }

}
