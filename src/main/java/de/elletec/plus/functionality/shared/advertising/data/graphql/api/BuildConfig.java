package de.elletec.plus.functionality.shared.advertising.data.graphql.api;

public final class BuildConfig {
}
