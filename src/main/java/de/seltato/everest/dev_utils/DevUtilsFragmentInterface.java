/*
 * Callbacks that a dev-tools screen implements so its presenter can report messages, errors, field
 * validation failures, login state and loading.
 */
package de.seltato.everest.dev_utils;

import de.seltato.everest.model.json.User;

public interface DevUtilsFragmentInterface {

    void showMessage(String message);

    void showError(String message);

    void showUser(User user);

    void showEmailError();

    void showPasswordError();

    void showLoggedOut();

    void setLoading(boolean isLoading);
}
