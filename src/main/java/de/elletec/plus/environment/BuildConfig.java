package de.elletec.plus.environment;

public final class BuildConfig {
}
