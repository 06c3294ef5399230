/*
 * Sets a PerformanceDynamicController's context field from a Context provider whenever
 * injectMembers runs.
 */
package app.core.dashboard.inject;

import android.content.Context;

import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceDynamicController;

import dagger.MembersInjector;

public final class PerformanceDynamicInjector implements MembersInjector<PerformanceDynamicController> {
  private final javax.inject.Provider<Context> contextProvider;

  public PerformanceDynamicInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

	/**
	 * Assigns the given context directly and can be used without an injector instance.
	 */
	public static void injectContext(PerformanceDynamicController instance, Context context) {
		instance.context = context;
	}

  @Override
  public void injectMembers(PerformanceDynamicController instance) {
    // One provider lookup per injection; the controller keeps whatever Context is returned.
    injectContext(instance, contextProvider.get());
  }
}
