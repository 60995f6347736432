package de.elletec.plus.functionality.tracking.analytics.abstractions;

public final class BuildConfig {
}
