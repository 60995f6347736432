package de.elletec.plus.functionality.search

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

/**
 * Resolves the access flags of a search teaser; addPermission applies it to one widget.
 */
interface AddPermissionToTeaserWidget {
    suspend fun getSearchResultEntryWithResolvedPermission(teaserWidget: TeaserWidget?): Any? = teaserWidget

    suspend fun TeaserWidget.addPermission(): TeaserWidget = getSearchResultEntryWithResolvedPermission(this) as TeaserWidget
}
