package de.elletec.plus.functionality.magazine.data.graphql_api;

public final class BuildConfig {
}
