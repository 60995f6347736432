package de.elletec.plus.functionality.tracking.hem;

public final class BuildConfig {
}
