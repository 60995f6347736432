package de.elletec.plus.functionality.core.app.update.abstractions;

public final class BuildConfig {
}
