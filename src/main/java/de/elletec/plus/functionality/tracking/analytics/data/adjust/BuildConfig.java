package de.elletec.plus.functionality.tracking.analytics.data.adjust;

public final class BuildConfig {
}
