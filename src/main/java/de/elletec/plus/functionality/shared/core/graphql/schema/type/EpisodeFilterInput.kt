package de.elletec.plus.functionality.shared.core.graphql.schema.type

/**
 * Narrows the episodes of a format query. The app sets no filter field, so the input stays
 * empty when it is sent.
 */
class EpisodeFilterInput
