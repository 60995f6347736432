/*
 * Wraps a MagazineIssue unchanged in a TeaserItem.Issue.
 */
package de.elletec.plus.functionality.magazine.entities

fun MagazineIssue.toTeaserIssue() = TeaserItem.Issue(
    issue = this,
)
