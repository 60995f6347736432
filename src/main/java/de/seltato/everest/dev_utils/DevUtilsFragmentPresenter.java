/*
 * Validates login input and drives login and logout calls on a NetworkApi, reporting each result
 * and the loading state back through DevUtilsFragmentInterface. setView must be called before
 * login or logout, because both use view without a null check.
 */
package de.seltato.everest.dev_utils;

import android.util.Patterns;

import de.seltato.everest.dev_utils.test.NetworkApi;
import de.seltato.everest.model.json.User;

public class DevUtilsFragmentPresenter {

    DevUtilsFragmentInterface view;
    private final NetworkApi api;

    public DevUtilsFragmentPresenter(final NetworkApi api) {
        this.api = api;
    }

    public void setView(final DevUtilsFragmentInterface view) {
        this.view = view;
    }

    /**
     * Only a SUCCESS validation starts a network call and turns loading on. The other two outcomes
     * report the failing field and leave the loading state unchanged.
     */
    public void login(final String email, final String password) {
        final LoginValidation loginValidation = validateLogin(email, password);
        switch (loginValidation) {
            case SUCCESS:
                view.setLoading(true);
                api.login(email, password)
                        .a(user1 -> {
                            final User user = (User) user1;
                            view.showMessage(user.getId() + " Logged in");
                            view.setLoading(false);
                            view.showUser(user);
                        }, throwable -> {
                            view.showError(((Throwable) throwable).getLocalizedMessage());
                            view.setLoading(false);
                        });

                break;
            case EMAIL_FAILED:
                view.showEmailError();
                break;
            case PASSWORD_FAILED:
                view.showPasswordError();
                break;
        }
    }

    public void logout() {
        view.setLoading(true);
        // Loading is turned off only inside this callback, and no error callback is passed here.
        api.logout().c(done -> {
            view.setLoading(false);
            view.showMessage("User logged out");
            view.showLoggedOut();
        });
    }

    /**
     * Email is checked first, so input that is bad in both fields yields EMAIL_FAILED. A valid
     * email with the 5-character password "abc12" yields PASSWORD_FAILED, and 6 or more characters
     * pass. A null argument throws NullPointerException.
     */
    public LoginValidation validateLogin(final String email, final String password) {
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return LoginValidation.EMAIL_FAILED;
        } else if (password.isEmpty() || password.length() < 6) {
            return LoginValidation.PASSWORD_FAILED;
        }

        return LoginValidation.SUCCESS;
    }

    public enum LoginValidation {
        SUCCESS, EMAIL_FAILED, PASSWORD_FAILED
    }
}
