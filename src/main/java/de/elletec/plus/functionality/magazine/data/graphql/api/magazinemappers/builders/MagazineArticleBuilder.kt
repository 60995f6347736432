/*
 * Collects optional article fragments and merges them into one MagazineArticle. The lambda passed
 * to the constructor runs during construction and is meant to call the setters, each of which
 * accepts its value only once and throws IllegalStateException on a second call. build() starts
 * from MagazineArticle.empty() and applies each present fragment through copy in a fixed order, so
 * a later fragment overwrites fields set by an earlier one. The parent, issues and issue inputs
 * supply issue and brand data, using nested MagazineIssueBuilder instances where a fragment must
 * first become an issue.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserImageFragment
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Helper class for building a [MagazineArticle] from the fragmented data.
 */
internal class MagazineArticleBuilder(init: MagazineArticleBuilder.() -> Unit) {

    /**
     * Each input stays null until its setter runs; build() skips null inputs, leaving the empty()
     * defaults for their fields.
     */
    private var baseFragment: MagazineArticleBaseFragment? = null
    private var stageFragment: MagazineArticleStageFragment? = null
    private var imageFragment: MagazineArticleImageFragment? = null
    private var parentFragment: MagazineArticleParentFragment? = null
    private var issuesFragment: MagazineArticleIssuesFragment? = null
    private var dataFragment: MagazineArticleDataFragment? = null
    private var teaserImageFragment: MagazineArticleTeaserImageFragment? = null
    /**
     * An already built parent issue, which cannot be combined with parentFragment because both
     * describe the article's parent.
     */
    private var issue: MagazineIssue? = null

    init {
        // Property initializers above run before this block, so the setters called here see null
        // fields.
        init.invoke(this)
    }

    fun setStageFragment(fragment: MagazineArticleStageFragment) {
        // check throws IllegalStateException with "Occupied" if this setter was already called.
        check(stageFragment == null) { "Occupied" }
        stageFragment = fragment
    }
    fun setImageFragment(fragment: MagazineArticleImageFragment) {
        check(imageFragment == null) { "Occupied" }
        imageFragment = fragment
    }
    fun setBaseFragment(fragment: MagazineArticleBaseFragment) {
        check(baseFragment == null) { "Occupied" }
        baseFragment = fragment
    }
    fun setParentFragment(fragment: MagazineArticleParentFragment) {
        check(parentFragment == null) { "Occupied" }
        // setParentFragment and setIssue guard each other, so whichever of the two is called
        // second fails with "Duplicative parent ref".
        check(issue == null) { "Duplicative parent ref" }
        parentFragment = fragment
    }

    fun setIssue(issue: MagazineIssue) {
        check(this.issue == null) { "Occupied" }
        check(parentFragment == null) { "Duplicative parent ref" }
        this.issue = issue
    }
    fun setIssuesFragment(fragment: MagazineArticleIssuesFragment) {
        check(issuesFragment == null) { "Occupied" }
        issuesFragment = fragment
    }
    fun setDataFragment(fragment: MagazineArticleDataFragment) {
        check(dataFragment == null) { "Occupied" }
        dataFragment = fragment
    }
    fun setTeaserImageFragment(fragment: MagazineArticleTeaserImageFragment) {
        check(teaserImageFragment == null) { "Occupied" }
        teaserImageFragment = fragment
    }

    fun build(): MagazineArticle {

        // Every step below replaces this value with a copy, so fields no fragment covers keep
        // their empty() values.
        var article = MagazineArticle.empty()

        // Local helpers serve as the init lambdas of the nested issue builders further down.
        fun configureParentIssue(issueFragment: MagazineIssueBuilder, fragment: MagazineArticleParentFragment) {
            issueFragment.setArticleDetailFragment(fragment.articleParent.magazineArticleIssueDetailFragment)
        }

        fun configureIssues(issuesFragment: MagazineIssueBuilder, fragment: MagazineArticleIssuesFragment) {
            issuesFragment.setArticlesFragment(fragment.issue.magazineIssueArticlesFragment)
        }

        baseFragment?.let {
            article = article.copy(
                rrn = it.rrn,
                title = it.title,
                publication = it.publication,
                publicationDate = DateTimeUtils.parseServerDate(it.publicationDate),
                publicationEndDate = it.publicationEndDate?.let { endDate -> DateTimeUtils.parseServerDate(endDate) },
                preview = it.preview,
                readingTimeInMinutes = it.readingTimeInMinutes,
                teaserText = it.teaserText,
            )
        }

        // Stage runs after base, so when both are present, readingTimeInMinutes comes from the
        // stage fragment.
        stageFragment?.let {
            article = article.copy(
                author = it.author,
                readingTimeInMinutes = it.readingTimeInMinutes,
                standfirst = it.standfirst,
                subhead = it.subhead,
                lead = it.lead,
                section = it.section,
                pageNumber = it.pageNumber,
                tags = it.tags,
            )
        }

        imageFragment?.let {
            article = article.copy(
                image = it.articleImage
            )
        }
        // Applied after the image fragment, so the teaser image wins when both are set.
        teaserImageFragment?.let {
            article = article.copy(
                image = it.teaserImage,
            )
        }
        parentFragment?.let {
            // The issue is built solely from the parent's article detail fragment.
            val issue = MagazineIssueBuilder { configureParentIssue(this, it) }.build()
            article = article.copy(
                issueRrn = issue.rrn,
                issueTitle = issue.title,
                // Keeps the current brand when the parent issue has none
                brandRrn = issue.brandRrn ?: article.brandRrn,
                brandName = issue.brandName,
                brandLogoLight = issue.brandLogoLight,
                brandLogoDark = issue.brandLogoDark,
            )
        }
        dataFragment?.let { data ->
            val fullContent = data.content.flatMap {
                val articleContent = it.contentFragment.toArticleContent()
                val recursiveContent = it.recursiveContentFragment.toRecursiveContent()
                val recipeContent = it.magazineRecipeContentFragment.toRecipeContent()

                listOfNotNull(
                    recursiveContent,
                    articleContent,
                    recipeContent
                )
            }

            // The content list is replaced as a whole, not appended.
            article = article.copy(
                content = fullContent
            )
        }

        issue?.let {
            article = article.copy(
                brandRrn = it.brandRrn ?: "",
                brandName = it.brandName,
                brandLogoLight = it.brandLogoLight,
                brandLogoDark = it.brandLogoDark,
            )
        }

        issuesFragment?.let {
            // Only the articles list of the built issue is kept; the other issue fields are
            // discarded.
            val allIssueArticles = MagazineIssueBuilder { configureIssues(this, it) }
                .build().articles

            article = article.copy(
                allIssueArticles = allIssueArticles
            )
        }

        // build() changes no builder field, so calling it again gives an equal article.
        return article
    }
}
