package de.elletec.plus.functionality.core.app.update.data;

public final class BuildConfig {
}
