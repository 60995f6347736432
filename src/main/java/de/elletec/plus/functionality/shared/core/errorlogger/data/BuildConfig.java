package de.elletec.plus.functionality.shared.core.errorlogger.data;

public final class BuildConfig {
}
