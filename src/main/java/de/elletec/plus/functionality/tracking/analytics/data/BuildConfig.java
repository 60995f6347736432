package de.elletec.plus.functionality.tracking.analytics.data;

public final class BuildConfig {
}
