/*
 * Maps a single-brand query result through MagazineBrandBuilder by setting the base, issues and
 * detail fragments of data.magazineBrand, then building. toMagazineBrand returns the whole built
 * brand, while toMagazineBrands does the same setup but keeps only its issues.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers

import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.MagazineBrandBuilder
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineBrandQuery.Data
import de.elletec.plus.functionality.magazine.entities.MagazineBrand

/**
 * Inside the lambda, `this` is the builder, so this@toMagazineBrand is needed to pass the query
 * data.
 */
fun Data.toMagazineBrand(): MagazineBrand = MagazineBrandBuilder {
    applyBrand(this@toMagazineBrand, this)
}.build()

private fun applyBrand(data: Data, builder: MagazineBrandBuilder) {
    with(data.magazineBrand) {
        builder.setBaseFragment(magazineBrandBaseFragment)
        builder.setIssuesFragment(magazineBrandIssuesFragment)
        builder.setDetailFragment(magazineArticleBrandDetailFragment)
    }
}

/**
 * The return type is inferred from the built brand's issues property.
 */
fun Data.toMagazineBrands() = MagazineBrandBuilder {
    applyBrands(this@toMagazineBrands, this)
}.build().issues

/**
 * Sets the same three fragments as applyBrand, so the issues equal those that toMagazineBrand
 * builds from the same data.
 */
private fun applyBrands(data: Data, builder: MagazineBrandBuilder) {
    with(data.magazineBrand) {
        builder.setBaseFragment(magazineBrandBaseFragment)
        builder.setIssuesFragment(magazineBrandIssuesFragment)
        builder.setDetailFragment(magazineArticleBrandDetailFragment)
    }
}
