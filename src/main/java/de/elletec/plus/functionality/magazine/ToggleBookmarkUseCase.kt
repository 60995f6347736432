package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository

/**
 * Use case that will toggle bookmarks of issues, articles, and magazines.
 *
 * @property repository The repository used to access magazine data.
 */
class ToggleBookmarkUseCase(
    private val repository: MagazineRepository
)
