/*
 * Maps an rrn or a path, together with a RequestType, onto one of four
 * MagazineFavoritesRequestType values and passes it to updateMagazineFavorite, sending the unused
 * identifier as null.
 */
package de.elletec.plus.functionality.magazine

import javax.inject.Inject

import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesRequestType

class GetMagazineFavoriteUseCase @Inject constructor(private val repository: MagazineRepository) {

    fun getFavorite(
        rrn: String?,
        path: String?,
        requestType: RequestType
    ) = when {
        // rrn wins when both are given, and path is then ignored.
        rrn != null -> when (requestType) {
            RequestType.ARTICLE -> repository.updateMagazineFavorite(rrn, null, MagazineFavoritesRequestType.ARTICLE_RRN)
            RequestType.ISSUE -> repository.updateMagazineFavorite(rrn, null, MagazineFavoritesRequestType.ISSUE_RRN)
        }
        // Thrown at call time, before the repository is touched, when neither identifier is set.
        path == null -> throw IllegalStateException("Either path or rrn must have a value but both are null.")
        else -> when (requestType) {
            RequestType.ARTICLE -> repository.updateMagazineFavorite(null, path, MagazineFavoritesRequestType.ARTICLE_PATH)
            RequestType.ISSUE -> repository.updateMagazineFavorite(null, path, MagazineFavoritesRequestType.ISSUE_PATH)
        }
    }

}
