package de.elletec.plus.functionality.shared.teaser.entities;

public final class BuildConfig {}
