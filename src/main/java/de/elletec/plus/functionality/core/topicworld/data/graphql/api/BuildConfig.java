package de.elletec.plus.functionality.core.topicworld.data.graphql.api;

public final class BuildConfig {
}
