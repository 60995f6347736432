package de.elletec.plus.functionality.core.legal.text.data.graphql.api;

public final class BuildConfig {
}
