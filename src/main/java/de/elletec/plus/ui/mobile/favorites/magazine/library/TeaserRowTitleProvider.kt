/*
 * Supplies localized row titles for liked magazine teasers, using the application context held by
 * one injected singleton. Articles, issues and brands each get the "all liked" string when the row
 * is filtered and the plain liked string otherwise. Any other teaser type yields an empty string.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library
import javax.inject.Inject
import android.content.Context
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.ui.mobile.favorites.magazine.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Singleton
class TeaserRowTitleProvider @Inject constructor(@ApplicationContext private val context: Context) {
    fun getRowTitle(teaserType: TeaserType, isFiltered: Boolean): String {
        return when (teaserType) {
            TeaserType.ARTICLE -> context.getString(if (isFiltered) R.string.magazine_all_liked_articles else R.string.magazine_liked_articles)
            TeaserType.ISSUE -> context.getString(if (isFiltered) R.string.magazine_all_liked_issues else R.string.magazine_liked_issues)
            TeaserType.BRAND -> context.getString(if (isFiltered) R.string.magazine_all_liked_brands else R.string.magazine_liked_brands)
            else -> ""
        }
    }
}
