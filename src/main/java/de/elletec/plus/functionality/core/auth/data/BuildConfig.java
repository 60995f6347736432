package de.elletec.plus.functionality.core.auth.data;

public final class BuildConfig {
}
