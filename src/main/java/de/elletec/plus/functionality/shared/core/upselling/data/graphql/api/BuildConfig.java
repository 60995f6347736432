package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api;

public final class BuildConfig {
}
