package de.elletec.plus.functionality.tracking.analytics.entities;

public final class BuildConfig {
}
