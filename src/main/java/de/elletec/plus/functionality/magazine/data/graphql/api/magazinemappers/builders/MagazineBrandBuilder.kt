/*
 * Assembles a MagazineBrand from up to three optional GraphQL fragments. The init block runs the
 * caller's lambda during construction, and each setter may be called at most once there. build
 * then starts from MagazineBrand.empty() and copies in the base, issues and detail fields in that
 * order, so later fragments win on the fields they share.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.functionality.magazine.entities.TeaserItem

class MagazineBrandBuilder(init: MagazineBrandBuilder.() -> Unit) {
    private var baseFragment: MagazineBrandBaseFragment? = null
    private var issuesFragment: MagazineBrandIssuesFragment? = null
    private var detailFragment: MagazineArticleBrandDetailFragment? = null

    init {
        init()
    }

    fun setDetailFragment(fragment: MagazineArticleBrandDetailFragment) {
        // check throws IllegalStateException with the message Occupied on a second call, so a
        // fragment is never silently replaced; the same holds for the other two setters.
        check(detailFragment == null) { "Occupied" }
        detailFragment = fragment
    }

    fun setBaseFragment(fragment: MagazineBrandBaseFragment) {
        check(baseFragment == null) { "Occupied" }
        baseFragment = fragment
    }

    fun setIssuesFragment(fragment: MagazineBrandIssuesFragment) {
        check(issuesFragment == null) { "Occupied" }
        issuesFragment = fragment
    }

    fun build(): MagazineBrand {
        var brand = MagazineBrand.empty()

        baseFragment?.let { baseFragment ->
            brand = brand.copy(
                rrn = baseFragment.rrn,
                name = baseFragment.name,
                description = baseFragment.description,
                categories = baseFragment.categories,
                limited = baseFragment.limited,
                logoLight = baseFragment.logoVariants.lightMode,
                logoDark = baseFragment.logoVariants.darkMode,
                visualLandscapeSuperWide = baseFragment.visuals?.landscapeSuperWide,
                visualLandscapeWide = baseFragment.visuals?.landscapeWide,
                visualPortrait = baseFragment.visuals?.portrait,
            )
        }

        // Each issue item gets its own MagazineIssueBuilder. Inside that lambda, ::setBaseFragment
        // and the other references bind to the issue builder receiver, not to this builder. Every
        // result is wrapped as TeaserItem.Issue in item order.
        issuesFragment?.let { issuesFragment ->
            brand = brand.copy(
                issues = issuesFragment.brandIssues.brandIssueItems.map { item ->
                    MagazineIssueBuilder {
                        item.magazineIssueBaseFragment.let(::setBaseFragment)
                        item.magazineIssueImageFragment.let(::setImageFragment)
                        item.magazineArticleIssueDetailFragment.let(::setArticleDetailFragment)
                    }.build().let(TeaserItem::Issue)
                }
            )
        }

        // Applied last, so when both base and detail fragments are set, rrn, name, limited and
        // both logos come from the detail fragment. Description, categories and visuals keep the
        // values from the base fragment.
        detailFragment?.let { detailFragment ->
            brand = brand.copy(
                rrn = detailFragment.rrn,
                name = detailFragment.name,
                limited = detailFragment.limited,
                logoLight = detailFragment.logoVariants.lightMode,
                logoDark = detailFragment.logoVariants.darkMode,
            )
        }

        return brand
    }
}
