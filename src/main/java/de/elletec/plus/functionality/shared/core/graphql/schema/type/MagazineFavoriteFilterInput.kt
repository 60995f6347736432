/*
 * Input object carrying one required MagazineAssetType; no field is optional or defaulted.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

data class MagazineFavoriteFilterInput(
    val type: MagazineAssetType,
)
