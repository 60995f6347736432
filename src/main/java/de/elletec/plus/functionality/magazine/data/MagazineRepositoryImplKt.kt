/*
 * Maps domain filter and paging values to the GraphQL schema input types that the repository hands
 * to the data source.
 */
package de.elletec.plus.functionality.magazine.data

import com.apollographql.apollo3.api.Optional

import de.elletec.plus.functionality.magazine.entities.MagazineFilterType
import de.elletec.plus.functionality.magazine.entities.PagingInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineAssetType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazinePagingInput

/**
 * Each filter value maps to the asset type of the same name. The when has no else branch, so a new
 * filter value needs a branch here before this compiles.
 */
fun MagazineFilterType.toFavoriteFilterInput() = MagazineFavoriteFilterInput(
    when (this) {
        MagazineFilterType.ARTICLE -> MagazineAssetType.ARTICLE
        MagazineFilterType.BRAND -> MagazineAssetType.BRAND
        MagazineFilterType.ISSUE -> MagazineAssetType.ISSUE
    }
)

/**
 * Both fields are wrapped with Optional.present, so limit and offset are always sent explicitly. A
 * first page of 16 therefore goes out as limit 16 and offset 0, never as absent fields.
 */
fun PagingInfo.toPagingInput() = MagazinePagingInput(
    limit = Optional.present(this.limit),
    offset = Optional.present(this.offset)
)
