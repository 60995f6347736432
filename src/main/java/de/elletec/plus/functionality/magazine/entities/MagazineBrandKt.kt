/*
 * Converts a MagazineBrand into a TeaserItem.Brand, copying rrn, name, categories, both logos and
 * the three visual fields one to one.
 */
package de.elletec.plus.functionality.magazine.entities

fun MagazineBrand.toTeaserBrand() = TeaserItem.Brand(
    rrn = rrn,
    name = name,
    categories = categories,
    logoDark = logoDark,
    logoLight = logoLight,
    visualLandscapeSuperWide = visualLandscapeSuperWide,
    visualLandscapeWide = visualLandscapeWide,
    visualPortrait = visualPortrait,
)
