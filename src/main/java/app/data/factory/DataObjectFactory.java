/*
 * Provider that builds a new Navigator on every get call, while the factory itself is one shared
 * instance created when the nested holder class is first loaded.
 */
package app.data.factory;

import javax.inject.Provider;

public final class DataObjectFactory implements Provider<Navigator> {
  @Override
  public Navigator get() {
    return newDataObject();
  }

  public static final class SingletonHolder {
    public static final DataObjectFactory INSTANCE = new DataObjectFactory();

    public static DataObjectFactory getInstance() {
      return INSTANCE;
    }
  }

  public static DataObjectFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static Navigator newDataObject() {
    return new Navigator();
  }
}
