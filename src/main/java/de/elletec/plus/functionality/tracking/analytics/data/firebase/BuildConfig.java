package de.elletec.plus.functionality.tracking.analytics.data.firebase;

public final class BuildConfig {
}
