/*
 * Loads one magazine article from the repository, either by rrn or by path, as a flow of
 * LoadEvent, and reshapes the article's content before callers see it. On Success the content list
 * goes through flattenContents twice, which lifts the children of lists, recipes and their step
 * and ingredient lists to the top level. It then goes through filterOutBlankContent, which drops
 * items with nothing to show. Loading and Error events pass through untouched, and loadArticle
 * picks the source, preferring rrn over path.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineArticleBox
import de.elletec.plus.functionality.magazine.entities.MagazineArticleByline
import de.elletec.plus.functionality.magazine.entities.MagazineArticleCallOut
import de.elletec.plus.functionality.magazine.entities.MagazineArticleContent
import de.elletec.plus.functionality.magazine.entities.MagazineArticleHeadline
import de.elletec.plus.functionality.magazine.entities.MagazineArticleImage
import de.elletec.plus.functionality.magazine.entities.MagazineArticleList
import de.elletec.plus.functionality.magazine.entities.MagazineArticleParagraph
import de.elletec.plus.functionality.magazine.entities.MagazineArticlePullQuote
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipe
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeIngredient
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeIngredientList
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeStep
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeStepList
import de.elletec.plus.functionality.magazine.entities.MagazineArticleSubhead
import de.elletec.plus.functionality.magazine.entities.MagazineNavigationItem
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetArticleUseCase @Inject constructor(private val repository: MagazineRepository) {

    /**
     * An item is dropped when its check below is true. An image goes only when url, caption and
     * credit are all blank, and a pull quote only when text and credit both are, so an image with
     * an empty url but a caption stays. Container kinds are never dropped here. The when has no
     * else branch, so every content subtype must be listed in it.
     */
    private fun filterOutBlankContent(list: List<MagazineArticleContent>): List<MagazineArticleContent> {
        return list.filterNot {
            when (it) {
                is MagazineArticleByline -> it.text.isBlank()
                is MagazineArticleCallOut -> it.text.isBlank()
                is MagazineArticleHeadline -> it.text.isBlank()
                is MagazineArticleImage -> it.url.isBlank() && it.caption.isNullOrBlank() && it.credit.isNullOrBlank()
                is MagazineArticleList -> false
                is MagazineArticleParagraph -> it.text.isBlank()
                is MagazineArticlePullQuote -> it.text.isBlank() && it.credit.isNullOrBlank()
                is MagazineArticleSubhead -> it.text.isBlank()
                is MagazineArticleRecipeStep -> it.text.isBlank()
                is MagazineArticleRecipeIngredient -> it.text.isBlank()
                is MagazineArticleRecipe -> false
                is MagazineArticleRecipeStepList -> false
                is MagazineArticleRecipeIngredientList -> false
                is MagazineArticleBox -> it.children.isEmpty()
                is MagazineNavigationItem -> it.articles.isEmpty()
            }
        }
    }

    /**
     * Opens one level of nesting: each List, Recipe, RecipeStepList or RecipeIngredientList is
     * replaced by its children, and every other item, Box and NavigationItem included, stays as a
     * single entry. A Recipe holding a StepList of Steps becomes that StepList after one pass and
     * the Steps after a second pass.
     */
    private fun flattenContents(list: List<MagazineArticleContent>): List<MagazineArticleContent> = list
        .map {
            when (it) {
                is MagazineArticleList -> it.children
                is MagazineArticleRecipe -> it.children
                is MagazineArticleRecipeStepList -> it.children
                is MagazineArticleRecipeIngredientList -> it.children
                else -> listOf(it)
            }
        }
        .flatten()

    private fun magazineArticleByPath(
        path: String,
        forceRefresh: Boolean
    ): kotlinx.coroutines.flow.Flow<LoadEvent<MagazineArticle>> = repository.getMagazineByPath(path, forceRefresh)
        .map {
            when (it) {
                // Loading is matched as a single value and Error by type; neither carries an
                // article, so both are emitted unchanged.
                LoadEvent.Loading,
                is LoadEvent.Error -> it
                is LoadEvent.Success -> LoadEvent.Success(
                    it.data.copy(
                        content = filterOutBlankContent(flattenContents(flattenContents(it.data.content)))
                    )
                )
            }
        }

    /**
     * Unlike the path variant, a Success here may hold a null article; let keeps that null instead
     * of copying.
     */
    private fun magazineArticleByRrn(
        rrn: String,
        forceRefresh: Boolean
    ): Flow<LoadEvent<MagazineArticle?>> = repository.getArticle(rrn, forceRefresh)
        .map {
            when (it) {
                LoadEvent.Loading,
                is LoadEvent.Error -> it
                is LoadEvent.Success -> LoadEvent.Success(
                    it.data?.let { article -> article.copy(
                        content = filterOutBlankContent(flattenContents(flattenContents(article.content)))
                    ) }
                )
            }
        }

    fun loadArticle(
        rrn: String?,
        path: String?,
        forceRefresh: Boolean
    ) = when {
        rrn != null -> magazineArticleByRrn(rrn, forceRefresh)
        // Thrown when loadArticle is called, before any flow exists, so collectors never see it; a
        // non-null rrn wins even when a path is also given.
        path == null -> throw IllegalStateException("Either path or rrn must have a value but both are null.")
        else -> magazineArticleByPath(path, forceRefresh)
    }

}
