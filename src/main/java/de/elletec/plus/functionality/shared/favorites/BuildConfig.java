package de.elletec.plus.functionality.shared.favorites;

public final class BuildConfig {
}
