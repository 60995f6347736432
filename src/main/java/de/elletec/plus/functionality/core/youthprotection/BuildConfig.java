package de.elletec.plus.functionality.core.youthprotection;

public final class BuildConfig {
}
