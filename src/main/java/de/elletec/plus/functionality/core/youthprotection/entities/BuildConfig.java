package de.elletec.plus.functionality.core.youthprotection.entities;

public final class BuildConfig {
}
