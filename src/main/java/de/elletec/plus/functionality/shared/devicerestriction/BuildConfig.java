package de.elletec.plus.functionality.shared.devicerestriction;

public final class BuildConfig {
}
