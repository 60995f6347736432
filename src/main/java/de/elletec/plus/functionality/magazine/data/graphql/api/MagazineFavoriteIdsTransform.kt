/*
 * Flattens a favorites response into its item rrn values, dropping null items and items without an
 * rrn: items [rrn "a", null, rrn null] give ["a"].
 */
package de.elletec.plus.functionality.magazine.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineFavoriteIdsQuery

internal suspend fun magazineFavoriteIdsTransform(
    data: GetMagazineFavoriteIdsQuery.Data,
    error: List<Error>?,
): List<String> =
    data.magazineFavorites.magazineFavoritesItems
        .mapNotNull { it?.rrn }
