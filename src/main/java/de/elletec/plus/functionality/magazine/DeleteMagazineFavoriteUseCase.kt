package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository

class DeleteMagazineFavoriteUseCase(
    private val repo: MagazineRepository
) {
    /**
     * Returns the repository call's result unchanged for the given article rrn.
     */
    fun deleteFavorite(articleRrn: String) = repo.getArticleFavorite(articleRrn)
}
