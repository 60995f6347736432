package de.elletec.plus.functionality.shared.core.stateful.retrofit.api;

public final class BuildConfig {
}
