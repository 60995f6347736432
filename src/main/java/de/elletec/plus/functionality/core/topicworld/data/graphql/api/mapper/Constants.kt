/*
 * Size labels compared with image entries' size field to pick small, medium or large URLs.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper

internal const val SIZE_SMALL = "small"
internal const val SIZE_MEDIUM = "medium"
internal const val SIZE_LARGE = "large"
