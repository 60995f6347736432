package de.elletec.plus.functionality.shared.common;

public final class BuildConfig {
}
