package de.elletec.plus.functionality.inapppurchase.data.graphql.api;

public final class BuildConfig {
}
