package de.elletec.plus.functionality.core.deeplink.entities;

public final class BuildConfig {
}
