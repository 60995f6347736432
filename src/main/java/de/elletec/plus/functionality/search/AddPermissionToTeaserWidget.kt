package de.elletec.plus.functionality.search

/**
 * Declares no members; implementing it adds no behaviour by itself.
 */
interface AddPermissionToTeaserWidget
