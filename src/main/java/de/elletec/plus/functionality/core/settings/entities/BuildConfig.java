package de.elletec.plus.functionality.core.settings.entities;

public final class BuildConfig {
}
