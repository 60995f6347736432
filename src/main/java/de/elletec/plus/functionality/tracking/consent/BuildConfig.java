package de.elletec.plus.functionality.tracking.consent;

public final class BuildConfig {
}
