/*
 * Holds a MagazineRepository and declares no methods of its own.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository

class GetMagazineFavoriteIdsUseCase(private val repo: MagazineRepository)  {

}
