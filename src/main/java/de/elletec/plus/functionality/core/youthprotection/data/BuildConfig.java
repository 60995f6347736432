package de.elletec.plus.functionality.core.youthprotection.data;

public final class BuildConfig {
}
