/*
 * Pairs an issue rrn with a set of bookmark strings; both properties can be reassigned.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineIssueBookmarks(
    var rrn: String,
    var bookmarks: Set<String>,
)
