/*
 * Holds a content id together with a profile id.
 */
package de.elletec.plus.entities.search

class RecentSearchInfo(val contentId: String, val profileId: String)
