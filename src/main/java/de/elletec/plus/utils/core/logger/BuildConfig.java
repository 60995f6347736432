package de.elletec.plus.utils.core.logger;

public final class BuildConfig {
}
