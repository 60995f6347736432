package de.elletec.plus.functionality.core.braze.data.braze.sdk;

public final class BuildConfig {
}
