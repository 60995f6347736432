package de.elletec.plus.functionality.shared.music.graphql.api;

public final class BuildConfig {
}
