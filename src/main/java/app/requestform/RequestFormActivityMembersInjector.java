/*
 * Sets the factory field of a RequestFormActivity to a ViewModelFactory. injectMembers takes one
 * value from the provider passed to the constructor on each call and writes it through the static
 * setter.
 */
package app.requestform;

import com.ixlevio.requestform.RequestFormActivity;

import dagger.MembersInjector;

public final class RequestFormActivityMembersInjector implements
        MembersInjector<RequestFormActivity> {
  private final javax.inject.Provider<ViewModelFactory> factoryProvider;

  public RequestFormActivityMembersInjector(javax.inject.Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

    public static void injectFactory(RequestFormActivity instance, ViewModelFactory factory) {
        instance.factory = factory;
    }

  @Override
  public void injectMembers(RequestFormActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
