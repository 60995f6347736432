package de.elletec.plus.functionality.tracking.consent.data;

public final class BuildConfig {
}
