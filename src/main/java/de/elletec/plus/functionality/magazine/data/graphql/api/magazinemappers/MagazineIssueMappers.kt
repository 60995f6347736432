/*
 * Maps the two issue query responses into a MagazineIssue through a MagazineIssueBuilder. Both
 * paths feed the same four fragments in the same order and then call build(), so the two mappers
 * differ only in which response field they read (magazineIssueByPath or magazineIssue).
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers

import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.MagazineIssueBuilder
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueQuery
import de.elletec.plus.functionality.magazine.entities.MagazineIssue

internal fun GetMagazineIssueByPathQuery.Data.toMagazineIssueByPath(): MagazineIssue {
    return MagazineIssueBuilder {
        // The configure function runs inside the builder's init lambda, so all fragments are set
        // before build() is called.
        configureIssueByPath(this@toMagazineIssueByPath, this)
    }.build()
}

/**
 * Mirrors configureIssue setter for setter; a fragment added to one query but not the other would
 * make the two mappers yield different issues.
 */
private fun configureIssueByPath(data: GetMagazineIssueByPathQuery.Data, builder: MagazineIssueBuilder) {
    builder.setBaseFragment(data.magazineIssueByPath.magazineIssueBaseFragment)
    builder.setImageFragment(data.magazineIssueByPath.magazineIssueImageFragment)
    builder.setArticleDetailFragment(data.magazineIssueByPath.magazineArticleIssueDetailFragment)
    builder.setArticlesFragment(data.magazineIssueByPath.magazineIssueArticlesFragment)
}

internal fun GetMagazineIssueQuery.Data.toMagazineIssue(): MagazineIssue {
    return MagazineIssueBuilder {
        configureIssue(this@toMagazineIssue, this)
    }.build()
}

private fun configureIssue(data: GetMagazineIssueQuery.Data, builder: MagazineIssueBuilder) {
    builder.setBaseFragment(data.magazineIssue.magazineIssueBaseFragment)
    builder.setImageFragment(data.magazineIssue.magazineIssueImageFragment)
    builder.setArticleDetailFragment(data.magazineIssue.magazineArticleIssueDetailFragment)
    builder.setArticlesFragment(data.magazineIssue.magazineIssueArticlesFragment)
}
