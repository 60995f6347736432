package de.elletec.plus.functionality.watch.liveevent.data.graphql.api;

public final class BuildConfig {
}
