/*
 * Sets up recent-search state in a caller's coroutine scope, with image sizes and a TV flag.
 */
package de.elletec.plus.functionality.search

import de.elletec.plus.entities.imagesize.ImageSizePx
import kotlinx.coroutines.CoroutineScope

interface RecentSearchesDelegate {

    fun init(
        scope: CoroutineScope,
        imageSizeSquare: ImageSizePx,
        imageSizeWatch: ImageSizePx,
        isTv: Boolean = false
    )
}
