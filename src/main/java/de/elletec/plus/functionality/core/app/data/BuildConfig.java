package de.elletec.plus.functionality.core.app.data;

public final class BuildConfig {
}
