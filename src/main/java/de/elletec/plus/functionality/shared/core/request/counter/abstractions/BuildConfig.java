package de.elletec.plus.functionality.shared.core.request.counter.abstractions;

public final class BuildConfig {
}
