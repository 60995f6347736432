package de.elletec.plus.functionality.tracking.analytics.data.unified;

public final class BuildConfig {
}
