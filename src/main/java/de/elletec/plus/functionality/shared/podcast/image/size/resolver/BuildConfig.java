package de.elletec.plus.functionality.shared.podcast.image.size.resolver;

public final class BuildConfig {
}
