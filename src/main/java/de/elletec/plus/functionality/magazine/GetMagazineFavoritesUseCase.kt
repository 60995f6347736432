/*
 * Returns magazine favorites from the repository, either all at once or as one page. When the
 * caller passes no page limit, the page size is chosen by device class.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.magazine.entities.MagazineFilterType
import de.elletec.plus.functionality.magazine.entities.PagingInfo
import javax.inject.Inject

class GetMagazineFavoritesUseCase @Inject constructor(
    private val repo: MagazineRepository
) {

    fun getFavorites() = repo.getMagazineFavorites()

    fun getPagedFavorites(isTablet: Boolean, filter: MagazineFilterType?, offset: Int, limit: Int?) =
        repo.getMagazineFavorites(filter, PagingInfo(
            limit ?: when (isTablet) {
                true -> 24
                else -> 16
            },
            offset
        ))
}
