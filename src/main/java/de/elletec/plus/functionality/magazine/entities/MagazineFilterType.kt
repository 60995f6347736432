/*
 * Three magazine filter kinds: article, brand and issue.
 */
package de.elletec.plus.functionality.magazine.entities

enum class MagazineFilterType {
    ARTICLE,
    BRAND,
    ISSUE,
}
