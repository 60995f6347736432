/*
 * Assembles the graph that injects DevUtilsFragment. initialize builds a presenter factory from
 * the PresenterModule and the NetworkApi factory, caches it with DoubleCheck, and hands it to a
 * members injector. inject then passes each fragment to that injector. Because the presenter
 * provider is wrapped in DoubleCheck, every fragment injected through one component instance
 * receives the same presenter.
 */
package de.seltato.everest.dev_utils.dagger.components;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.seltato.everest.dev_utils.DevUtilsFragment;
import de.seltato.everest.dev_utils.DevUtilsFragmentPresenter;
import de.seltato.everest.dev_utils.DevUtilsFragment_MembersInjector;
import de.seltato.everest.dev_utils.dagger.modules.PresenterModule;
import de.seltato.everest.dev_utils.dagger.modules.PresenterModule_ProvidesDevUtilsFragmentPresenterFactory;
import de.seltato.everest.dev_utils.test.NetworkApi_Factory;

import javax.inject.Provider;

public final class DaggerUiInjectorComponent implements UiInjectorComponent {
  private Provider<DevUtilsFragmentPresenter> presenterProvider;

  private MembersInjector<DevUtilsFragment> membersInjector;

  private DaggerUiInjectorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // A presenter request pulls a NetworkApi from NetworkApi_Factory, which builds a new one on
    // each call. Because of DoubleCheck, this happens only for the first presenter.
    this.presenterProvider = DoubleCheck.provider(PresenterModule_ProvidesDevUtilsFragmentPresenterFactory
        .create(builder.presenterModule, NetworkApi_Factory.create()));

    this.membersInjector =
        DevUtilsFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DevUtilsFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PresenterModule presenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public UiInjectorComponent build() {
      // The builder has no setter for the presenter module, so build always supplies a default one
      // here.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // The application component is mandatory; leaving it out throws before any graph is built.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerUiInjectorComponent(this);
    }

    public Builder setApplicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

}
