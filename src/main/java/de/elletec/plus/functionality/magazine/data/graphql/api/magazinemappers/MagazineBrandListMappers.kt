/*
 * Turns a brand-list query result into teaser brands by feeding each list item's base fragment
 * into a fresh MagazineBrandBuilder, building it, then converting with toTeaserBrand.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers

import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.MagazineBrandBuilder
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineBrandListQuery
import de.elletec.plus.functionality.magazine.entities.toTeaserBrand

/**
 * The result keeps the order and count of brandListItems, and an empty list gives an empty result.
 */
fun GetMagazineBrandListQuery.Data.toBrandList() = magazineBrands.brandListItems.map {
    MagazineBrandBuilder {
        applyBrandListItem(it, this)
    }.build().toTeaserBrand()
}

/**
 * Only the base fragment is set for list items, unlike the single-brand mapping.
 */
private fun applyBrandListItem(item: GetMagazineBrandListQuery.BrandListItem, builder: MagazineBrandBuilder) {
    with(item) {
        builder.setBaseFragment(magazineBrandBaseFragment)
    }
}
