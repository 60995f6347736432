/*
 * Use case with one method that forwards to the injected MagazineRepository.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import javax.inject.Inject

class AddMagazineFavoriteUseCase @Inject constructor(
    private val repo: MagazineRepository
) {
    /**
     * Returns the repository's getArticleTeaser result for articleRrn unchanged, with no extra
     * handling.
     */
    fun addFavorite(articleRrn: String) = repo.getArticleTeaser(articleRrn)
}
