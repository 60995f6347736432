package de.elletec.plus.functionality.tracking.analytics;

public final class BuildConfig {
}
