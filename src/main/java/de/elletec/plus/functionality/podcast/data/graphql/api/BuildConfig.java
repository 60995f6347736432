package de.elletec.plus.functionality.podcast.data.graphql.api;

public final class BuildConfig {
}
