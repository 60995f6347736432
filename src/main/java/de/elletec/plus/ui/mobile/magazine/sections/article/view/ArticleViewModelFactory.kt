/*
 * Supplies the article view model for a screen. Whatever class is requested, create ignores it and
 * returns the assisted factory's result, built from the given rrn and path, cast unchecked to T.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineArticleViewModelAssistedFactory

@Suppress("UNCHECKED_CAST")
internal class ArticleViewModelFactory(
    private val assistedFactory: MagazineArticleViewModelAssistedFactory,
    private val articleRrn: String?,
    private val articlePath: String?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(articleRrn, articlePath) as T
}
