/*
 * Base for objects that come up only after their dependencies. init asks the subclass for a
 * dependency list, registers on EventBus, starts each dependency, and runs onInit at once if all
 * of them are ready. Otherwise it waits: each dependency posts an InitialisingEvent when
 * setInitialised(true) runs, and onInitialisableEvent checks again and runs onInit once the last
 * one is ready. A true onInit marks the object initialised, runs postInit and posts its own event,
 * which carries the chain upward.
 */
package app.core.manager;

import app.map.marker.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public abstract class Initialisable {

  private final String TAG;

  private List<Initialisable> dependencies;
  private boolean initialising;
  /**
   * Set by hardInit and never cleared here, so every later init of this object also hard-inits its
   * dependencies.
   */
  private boolean hardInit;
  /**
   * Guards executeInit against re-entry; stays true after a false onInit until setInitialised
   * runs.
   */
  private boolean executingInit;
  private boolean initialised;

  public Initialisable() {
    this.TAG = this.getClass().getSimpleName() + " initialisable";
    dependencies = new ArrayList<>();
  }

  private boolean areAllDependenciesInitialised() {
    for (Initialisable initialisable : dependencies) {
      if (!initialisable.isInitialised()) {
        return false;
      }
    }
    return true;
  }

  private List<Initialisable> getDependencies() {
    return dependencies;
  }

  private boolean isInitialising() {
    return initialising;
  }

  private void initDependencies() {
    for (Initialisable initialisable : dependencies) {
      if (hardInit) {
        initialisable.hardInit();
      } else {
        initialisable.softInit();
      }
    }
  }

  private void registerEvents() {
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
  }

  private void setDependencies() {
    dependencies = provideDependencies();
  }

  private void setInitialising(boolean value) {
    String setinit = "setInitialising: " + value;
    initialising = value;
  }

  public abstract List<Initialisable> provideDependencies();

  public synchronized void executeInit() {
    String msg = "executeInit call. already executing -> " + executingInit + ", thread ";
    if (executingInit) {
      return;
    }

    executingInit = true;
    // A false result leaves initialising and executingInit set, so the subclass must call
    // setInitialised itself later, as DataFetcher does on its success event.
    if (onInit()) {
      setInitialised(true);
    }
    String msg2 = "executeInit method complete, status " + this.isInitialised() + ", thread ";
  }

  public void hardInit() {
    hardInit = true;
    init();
  }

  public void init() {
    // Check and set under the lock so only one caller proceeds; later calls return until
    // setInitialised clears the flag.
    synchronized (this) {
      if (isInitialising()) {
        return;
      } else {
        setInitialising(true);
      }
    }

    setDependencies();
    registerEvents();
    initDependencies();
    // If A depends on B and B's onInit returns true during initDependencies, A runs executeInit
    // here; if not, A waits for B's event.
    if (areAllDependenciesInitialised()) {
      executeInit();
    }
  }

  public boolean isInitialised() {
    return initialised;
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
  public void onInitialisableEvent(InitialisingEvent event) {
    Initialisable initialisable = (Initialisable) event.getObject();

    synchronized (this) {
      // contains compares by equals against the dependency list, so only events from this object's
      // own dependencies count.
      if (getDependencies().contains(initialisable)) {
        String msg = "Init pubsub received " + event.getMessage();
        if (areAllDependenciesInitialised()) {
          String msg2 = "All dependencies are good. Current status " + isInitialised() + ", " +
              reinitialiseWithDependencies();
          if (reinitialiseWithDependencies() || !isInitialised()) {
            Logger.INSTANCE.logInfoFormat("Current: %s\nInitialised: %s\nDependency: %s\nAllDependencies: %s"
                , this.toString(), String.valueOf(isInitialised()), initialisable.toString(), dependencies.toString());
            // Runs again on a dependency event once all dependencies are ready, unless this is
            // already initialised and opts out of re-initialising.
            executeInit();
          }
        }
      }
    }
  }

  public abstract InitialisingEvent provideInitialisingEvent();

  public synchronized void setInitialised(boolean value) {
    initialised = value;
    // Clearing both flags lets init and executeInit run again, for example when a dependency
    // triggers a re-initialise.
    setInitialising(false);
    executingInit = false;
    if (value) {
      postInit();
      EventBus.getDefault().post(provideInitialisingEvent());
    }
  }

  public void softInit() {
    // Unlike hardInit, this is skipped when the object is already initialised or initialising.
    if (!isInitialising() && !initialised) {
      init();
    }
  }

  public void unRegisterEventBus() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  public abstract boolean onInit();

  public boolean reinitialiseWithDependencies() {
    return true;
  }

  public void postInit() {
  }
}
