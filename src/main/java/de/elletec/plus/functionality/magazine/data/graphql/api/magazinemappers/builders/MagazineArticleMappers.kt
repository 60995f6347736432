/*
 * Maps GraphQL query results and content fragments into magazine entities. The two query mappers
 * pass each article fragment from the response to a MagazineArticleBuilder inside its init block
 * and then call build. The three content mappers turn one fragment into a MagazineArticleContent
 * by switching on its type and reading the matching typed sub-object. They return null for types a
 * mapper does not handle, or when that sub-object is absent. The container mappers recurse into
 * children through toArticleContent, and the recipe mapper also falls back to toRecipeContent;
 * mapNotNull drops every child that maps to null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

/**
 * Unlike toMagazineArticle, this mapper sets no issues fragment; the other five fragments are
 * passed in the same way.
 */
fun GetMagazineArticleByPathQuery.Data.toMagazineArticleByPath(): MagazineArticle =
    MagazineArticleBuilder {
        magazineArticleByPath.let { magazineArticle ->
            magazineArticle.magazineArticleBaseFragment.let(::setBaseFragment)
            magazineArticle.magazineArticleStageFragment.let(::setStageFragment)
            magazineArticle.magazineArticleImageFragment.let(::setImageFragment)
            magazineArticle.magazineArticleParentFragment.let(::setParentFragment)
            magazineArticle.magazineArticleDataFragment.let(::setDataFragment)
        }
    }.build()

fun GetMagazineArticleQuery.Data.toMagazineArticle(): MagazineArticle =
    MagazineArticleBuilder {
        magazineArticle.let { magazineArticle ->
            magazineArticle.magazineArticleBaseFragment.let(::setBaseFragment)
            magazineArticle.magazineArticleStageFragment.let(::setStageFragment)
            magazineArticle.magazineArticleImageFragment.let(::setImageFragment)
            magazineArticle.magazineArticleParentFragment.let(::setParentFragment)
            magazineArticle.magazineArticleDataFragment.let(::setDataFragment)
            // Only the by-id query mapper passes an issues fragment to the builder.
            magazineArticle.magazineArticleIssuesFragment.let(::setIssuesFragment)
        }
    }.build()

fun ContentFragment.toArticleContent(): MagazineArticleContent? =
    when (type) {
        MagazineArticleContentType.BYLINE ->
            onMagazineArticleByline?.let {
                MagazineArticleByline(
                    it.text
                )
            }

        MagazineArticleContentType.CALLOUT ->
            onMagazineArticleCallout?.let {
                MagazineArticleCallOut(
                    it.text
                )
            }

        MagazineArticleContentType.HEADLINE ->
            onMagazineArticleHeadline?.let {
                MagazineArticleHeadline(
                    it.text
                )
            }

        // Images carry url, caption and credit in that constructor order. The other leaf types
        // carry text only, plus credit for pull quotes.
        MagazineArticleContentType.IMAGE ->
            onMagazineArticleImage?.let {
                MagazineArticleImage(
                    it.url,
                    it.caption,
                    it.credit
                )
            }

        MagazineArticleContentType.PARAGRAPH ->
            onMagazineArticleParagraph?.let {
                MagazineArticleParagraph(
                    it.text
                )
            }

        MagazineArticleContentType.PULL_QUOTE ->
            onMagazineArticlePullQuote?.let {
                MagazineArticlePullQuote(
                    it.text,
                    it.credit
                )
            }

        MagazineArticleContentType.SUBHEAD ->
            onMagazineArticleSubhead?.let {
                MagazineArticleSubhead(
                    it.text
                )
            }

        // Recipe ingredients and steps are leaf items here, which lets the recipe list mappers
        // below reuse this function for their children.
        MagazineArticleContentType.RECIPE_INGREDIENT ->
            onMagazineArticleRecipeIngredient?.let {
                MagazineArticleRecipeIngredient(it.text)
            }

        MagazineArticleContentType.RECIPE_STEP ->
            onMagazineArticleRecipeStep?.let {
                MagazineArticleRecipeStep(it.text)
            }

        else -> null
    }

/**
 * Handles only the two recipe list types; every other type, including the leaf ingredient and step
 * types, yields null.
 */
fun MagazineRecipeContentFragment.toRecipeContent(): MagazineArticleContent? =
    when (type) {
        // Children go through toArticleContent, so an ingredient child maps to
        // MagazineArticleRecipeIngredient. A child whose type toArticleContent does not handle is
        // dropped by mapNotNull, leaving the result shorter than children.
        MagazineArticleContentType.RECIPE_INGREDIENT_LIST ->
            onMagazineArticleRecipeIngredientList?.let { ingredientList ->
                MagazineArticleRecipeIngredientList(
                    ingredientList.children.mapNotNull { content ->
                        content.contentFragment.toArticleContent()
                    }
                )
            }

        MagazineArticleContentType.RECIPE_STEP_LIST ->
            onMagazineArticleRecipeStepList?.let { stepList ->
                MagazineArticleRecipeStepList(
                    stepList.children.mapNotNull { content ->
                        content.contentFragment.toArticleContent()
                    }
                )
            }

        else -> null
    }

fun RecursiveContentFragment.toRecursiveContent(): MagazineArticleContent? =
    when (type) {
        // Children of a list or box are mapped only through toArticleContent. A child of type
        // LIST, BOX or RECIPE therefore maps to null there and is left out of the result.
        MagazineArticleContentType.LIST ->
            onMagazineArticleList?.let { listItem ->
                MagazineArticleList(
                    listItem.children.mapNotNull { content ->
                        content.contentFragment.toArticleContent()
                    }
                )
            }

        MagazineArticleContentType.BOX ->
            onMagazineArticleBox?.let { listItem ->
                MagazineArticleBox(
                    listItem.children.mapNotNull { content ->
                        content.contentFragment.toArticleContent()
                    }
                )
            }

        // Each recipe child is first tried as plain content and then as recipe content. For
        // example, children PARAGRAPH, RECIPE_INGREDIENT_LIST and RECIPE_STEP_LIST give a
        // paragraph from the first call. Both lists hit the else branch of toArticleContent,
        // return null and are then built by toRecipeContent. A child that is null in both calls is
        // dropped.
        MagazineArticleContentType.RECIPE ->
            onMagazineArticleRecipe?.let { recipe ->
                MagazineArticleRecipe(
                    recipe.children.mapNotNull { content ->
                        content.contentFragment.toArticleContent()
                            ?: content.magazineRecipeContentFragment.toRecipeContent()
                    }
                )
            }

        else -> null
    }
