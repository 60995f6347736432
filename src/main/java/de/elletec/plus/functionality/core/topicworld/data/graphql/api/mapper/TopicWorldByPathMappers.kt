/*
 * Converts the topic-world header returned by the by-path V2 GraphQL query into a Topic entity. It
 * copies id, title and description, and flattens the nested image object into landscape,
 * wide-landscape and logo fields.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper

import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldByPathV2Query
import de.elletec.plus.functionality.core.topicworld.entities.Topic

internal fun TopicWorldByPathV2Query.TopicWorldByPathV2.toTopic(): Topic =
    Topic(
        id = this.id,
        title = this.title,
        description = this.description,
        imageLandscape = this.image.landscape,
        imageLandscapeWide = this.image.landscapeWide,
        imageLogo = this.image.logo
    )
