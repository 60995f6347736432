package de.elletec.plus.functionality.core.deeplink.data;

public final class BuildConfig {
}
