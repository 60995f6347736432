/*
 * createPresenter builds a new DevUtilsFragmentPresenter around the supplied NetworkApi on each
 * call.
 */
package de.seltato.everest.dev_utils.dagger.modules;

import de.seltato.everest.dev_utils.DevUtilsFragmentPresenter;
import de.seltato.everest.dev_utils.test.NetworkApi;

public class PresenterModule {

    DevUtilsFragmentPresenter createPresenter(NetworkApi networkApi) {
        return new DevUtilsFragmentPresenter(networkApi);
    }
}
