package de.elletec.plus.functionality.core.auth;

public final class BuildConfig {
}
