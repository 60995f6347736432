/*
 * Holds a MagazineRepository and declares no methods of its own.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository

class GetBookmarksUseCase(private val repository: MagazineRepository) {

}
