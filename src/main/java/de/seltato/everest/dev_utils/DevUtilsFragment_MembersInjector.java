/*
 * Dagger members injector that fills DevUtilsFragment's presenter field from a provider given at
 * construction.
 */
package de.seltato.everest.dev_utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevUtilsFragment_MembersInjector implements MembersInjector<DevUtilsFragment> {
    private final Provider<DevUtilsFragmentPresenter> presenterProvider;

    public DevUtilsFragment_MembersInjector(Provider<DevUtilsFragmentPresenter> presenterProvider) {
        // The assert runs only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DevUtilsFragment> create(Provider<DevUtilsFragmentPresenter> presenterProvider) {
        return new DevUtilsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DevUtilsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called once per injection, so each fragment receives whatever the provider
            // returns at that moment.
            instance.presenter = presenterProvider.get();
        }
    }
}
