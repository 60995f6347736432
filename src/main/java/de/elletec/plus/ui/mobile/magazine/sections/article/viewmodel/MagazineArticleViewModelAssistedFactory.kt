/*
 * Dagger assisted factory that creates MagazineArticleViewModelImpl with the article identifiers
 * given at runtime.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MagazineArticleViewModelAssistedFactory {
    fun create(@Assisted("articleRrn") articleRrn: String?,
               @Assisted("articlePath") articlePath: String?): MagazineArticleViewModelImpl
}
