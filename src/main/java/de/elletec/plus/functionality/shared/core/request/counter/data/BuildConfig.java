package de.elletec.plus.functionality.shared.core.request.counter.data;

public final class BuildConfig {
}
