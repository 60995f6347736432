package de.elletec.plus.functionality.core.banner.data.graphql.api;

public final class BuildConfig {}
