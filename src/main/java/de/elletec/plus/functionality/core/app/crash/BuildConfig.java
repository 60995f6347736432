package de.elletec.plus.functionality.core.app.crash;

public final class BuildConfig {
}
