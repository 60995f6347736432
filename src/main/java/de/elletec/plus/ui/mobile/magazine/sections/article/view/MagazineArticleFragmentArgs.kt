/*
 * Carries the article screen's four optional navigation arguments. fromBundle reads each string
 * only when its key is present, so an absent key yields null, as does a present key holding null.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class MagazineArticleFragmentArgs(
    val articleRrn: String?,
    val brand: String?,
    val issue: String?,
    val title: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagazineArticleFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MagazineArticleFragmentArgs::class.java.classLoader
            return MagazineArticleFragmentArgs(
                articleRrn = if (bundle.containsKey("articleRrn")) bundle.getString("articleRrn") else null,
                brand = if (bundle.containsKey("brand")) bundle.getString("brand") else null,
                issue = if (bundle.containsKey("issue")) bundle.getString("issue") else null,
                title = if (bundle.containsKey("title")) bundle.getString("title") else null,
            )
        }
    }
}
