package de.elletec.plus.functionality.core.app.update.entities;

public final class BuildConfig {
}
