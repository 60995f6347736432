package de.elletec.plus.ui.mobile.shared.podcast.contextmenu;

public final class BuildConfig {
}
