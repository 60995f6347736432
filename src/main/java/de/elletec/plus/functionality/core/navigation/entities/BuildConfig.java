package de.elletec.plus.functionality.core.navigation.entities;

public final class BuildConfig {
}
