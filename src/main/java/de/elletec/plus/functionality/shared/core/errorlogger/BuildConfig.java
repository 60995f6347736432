package de.elletec.plus.functionality.shared.core.errorlogger;

public final class BuildConfig {
}
