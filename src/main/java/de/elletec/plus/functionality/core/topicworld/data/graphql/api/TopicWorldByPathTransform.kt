/*
 * Turns the data of the path-based topic world query into a domain Topic.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper.toTopic
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldByPathV2Query
import de.elletec.plus.functionality.core.topicworld.entities.Topic

/**
 * The errors argument is ignored. The Topic is mapped only from the data's topicWorldByPathV2
 * field through toTopic.
 */
private val topicWorldByPathTransform: suspend (data: TopicWorldByPathV2Query.Data, errors: List<Error>) -> Topic =
    { data, _ -> data.topicWorldByPathV2.toTopic() }
