package de.elletec.plus.ui.mobile.topicworld;

public final class BuildConfig {
}
