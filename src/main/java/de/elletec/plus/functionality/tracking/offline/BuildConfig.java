package de.elletec.plus.functionality.tracking.offline;

public final class BuildConfig {
}
