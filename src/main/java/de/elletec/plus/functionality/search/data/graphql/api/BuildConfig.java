package de.elletec.plus.functionality.search.data.graphql.api;

public final class BuildConfig {
}
