package de.elletec.plus.functionality.core.deeplink;

public final class BuildConfig {
}
