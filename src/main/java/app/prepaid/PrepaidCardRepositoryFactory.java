/*
 * Builds a PrepaidCardRepository with apiService still null; PrepaidCardRepositoryInjector must
 * fill it before use.
 */
package app.prepaid;

import javax.inject.Provider;

public final class PrepaidCardRepositoryFactory implements Provider<PrepaidCardRepository> {
  @Override
  public PrepaidCardRepository get() {
    return new PrepaidCardRepository();
  }

  public static PrepaidCardRepository newInstance() {
    return new PrepaidCardRepository();
  }
}
