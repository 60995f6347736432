package de.elletec.plus.functionality.tracking.consent.data.source.point;

public final class BuildConfig {
}
