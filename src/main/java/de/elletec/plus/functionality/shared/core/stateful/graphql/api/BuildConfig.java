package de.elletec.plus.functionality.shared.core.stateful.graphql.api;

public final class BuildConfig {
}
