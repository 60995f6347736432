package de.elletec.plus.functionality.core.youthprotection.abstractions;

public final class BuildConfig {
}
