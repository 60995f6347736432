package de.elletec.plus.functionality.shared.advertising;

public final class BuildConfig {
}
