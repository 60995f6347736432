package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api;

public final class BuildConfig {
}
