/*
 * Assembles a MagazineIssue from up to five optional GraphQL fragments, each set at most once
 * inside the init lambda that runs during construction. build starts from MagazineIssue.empty()
 * and applies the base, image, teaser image, brand detail and articles fragments in that fixed
 * order. Each copy replaces only the fields it names. Articles are mapped last, so every article
 * builder receives the issue with all other fragments already applied.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserImageFragment
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.interactor.common.utils.DateTimeUtils

class MagazineIssueBuilder(private val init: MagazineIssueBuilder.() -> Unit) {
    private var baseFragment: MagazineIssueBaseFragment? = null
    private var imageFragment: MagazineIssueImageFragment? = null
    private var articlesFragment: MagazineIssueArticlesFragment? = null
    private var teaserImageFragment: MagazineIssueTeaserImageFragment? = null
    private var articleDetailFragment: MagazineArticleIssueDetailFragment? = null

    init {
        init()
    }

    fun setArticleDetailFragment(fragment: MagazineArticleIssueDetailFragment) {
        // A second call to any setter fails the check with IllegalStateException and the message
        // Occupied.
        check(articleDetailFragment == null) { "Occupied" }
        articleDetailFragment = fragment
    }

    fun setArticlesFragment(fragment: MagazineIssueArticlesFragment) {
        check(articlesFragment == null) { "Occupied" }
        articlesFragment = fragment
    }

    fun setBaseFragment(fragment: MagazineIssueBaseFragment) {
        check(baseFragment == null) { "Occupied" }
        baseFragment = fragment
    }

    fun setImageFragment(fragment: MagazineIssueImageFragment) {
        check(imageFragment == null) { "Occupied" }
        imageFragment = fragment
    }

    fun setTeaserImageFragment(fragment: MagazineIssueTeaserImageFragment) {
        check(teaserImageFragment == null) { "Occupied" }
        teaserImageFragment = fragment
    }

    /**
     * image can be written three times: from the base fragment, then from issueImageNullable even
     * when it is null, then from teaserImage. With all three set, the teaser image wins. Likewise,
     * rrn from the article detail fragment replaces the one from the base fragment.
     */
    fun build(): MagazineIssue {
        var issue = MagazineIssue.empty()

        // Base fragment
        baseFragment?.let { baseFragment ->
            with(DateTimeUtils) {
                // publicationDate is parsed with parseServerDateTime. publicationEndDate is parsed
                // with parseServerDate only when present and stays null otherwise.
                issue = issue.copy(
                    rrn = baseFragment.rrn,
                    title = baseFragment.title,
                    image = baseFragment.image,
                    description = baseFragment.description,
                    publication = baseFragment.publication,
                    publicationDate = parseServerDateTime(baseFragment.publicationDate),
                    publicationEndDate = baseFragment.publicationEndDate?.let(::parseServerDate),
                )
            }
        }

        // Image fragment
        imageFragment?.let { imageFragment ->
            issue = issue.copy(image = imageFragment.issueImageNullable)
        }

        // Teaser image fragment
        teaserImageFragment?.let { imageFragment ->
            issue = issue.copy(image = imageFragment.teaserImage)
        }

        // Brand detail
        articleDetailFragment?.let { articleDetailFragment ->
            articleDetailFragment.brand.magazineArticleBrandDetailFragment.let { detail ->
                issue = issue.copy(
                    rrn = articleDetailFragment.rrn,
                    brandRrn = detail.rrn,
                    brandName = detail.name,
                    limited = detail.limited,
                    brandLogoLight = detail.logoVariants.lightMode,
                    brandLogoDark = detail.logoVariants.darkMode,
                )
            }
        }

        // Articles fragment
        articlesFragment?.let { articlesFragment ->
            issue = issue.copy(
                articles = articlesFragment.articles.issueArticleItems.map { item ->
                    MagazineArticleBuilder {
                        // Within this lambda the setter references bind to the article builder
                        // receiver. Articles built here get no parent, data or issues fragment.
                        item.magazineArticleBaseFragment.let(::setBaseFragment)
                        item.magazineArticleStageFragment.let(::setStageFragment)
                        item.magazineArticleImageFragment.let(::setImageFragment)
                        // The issue passed here is the one built so far, so it does not yet hold
                        // the articles list being mapped. Each article gets the same issue value.
                        setIssue(issue)
                    }.build()
                }
            )
        }

        // Fields of any fragment left unset keep the values from MagazineIssue.empty().
        return issue
    }
}
