package de.elletec.plus.functionality.shared.audiobooks.graphql.api;

public final class BuildConfig {
}
