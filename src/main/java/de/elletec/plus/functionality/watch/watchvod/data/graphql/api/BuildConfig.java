package de.elletec.plus.functionality.watch.watchvod.data.graphql.api;

public final class BuildConfig {
}
