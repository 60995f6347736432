package de.elletec.plus.functionality.shared.core.request.counter;

public final class BuildConfig {
}
