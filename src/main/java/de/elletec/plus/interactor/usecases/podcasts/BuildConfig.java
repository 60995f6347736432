package de.elletec.plus.interactor.usecases.podcasts;

public final class BuildConfig {
}
