/*
 * Fetches the full list of magazine brands in one request with no variables. Each element of
 * magazineBrands.items is aliased brandListItems. It parses into a BrandListItem that pairs
 * __typename with a MagazineBrandBaseFragment carrying name, cadence, logos, visuals, limited and
 * favorite. The query is stateless, so any instance can be reused.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineBrandListQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineBrandListQuerySelections

/**
 * No properties, so it cannot be a data class. Equality is defined by hand below.
 */
class GetMagazineBrandListQuery : Query<GetMagazineBrandListQuery.Data> {
    /**
     * Every instance equals every other of exactly this class, because there is nothing to
     * compare. A subclass instance is unequal, since javaClass differs.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == this.javaClass
    /**
     * Matches equals: all instances share the class's hash, so they collapse to one key in
     * hash-based collections.
     */
    override fun hashCode(): Int = this.javaClass.hashCode()
    override fun adapter(): Adapter<Data> = GetMagazineBrandListQuery_ResponseAdapter.Data.obj()
    override fun document(): String = Companion.document()
    override fun id(): String = "4de92a7a2263b817674ace6939ee04636141239ef01178ebefd6b4801e07b5ac"
    override fun name(): String = "GetMagazineBrandList"

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
            ).selections(GetMagazineBrandListQuerySelections.selections)
            .build()

    /**
     * Empty, because the document declares no variables and so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    companion object {
        /**
         * The alias brandListItems: items is why the Kotlin property is named brandListItems
         * instead of items.
         */
        fun document(): String = "query GetMagazineBrandList { magazineBrands { brandListItems: items { __typename ...MagazineBrandBaseFragment } } }  fragment MagazineBrandBaseFragment on MagazineBrand { rrn name cadence categories description favorite limited logoVariants { darkMode lightMode svg svgColorless } visuals { landscapeSuperWide landscapeWide portrait } }"
    }

    data class Data(
        val magazineBrands: MagazineBrands
    ) : Query.Data

    data class MagazineBrands(
        val brandListItems: List<BrandListItem>
    )

    data class BrandListItem(
        val __typename: String,
        val magazineBrandBaseFragment: MagazineBrandBaseFragment
    )
}
