package de.elletec.plus.functionality.watch.livetv.data.graphql.api;

public final class BuildConfig {
}
