/*
 * Dagger members injector for PrepaidCardDataManager. Each injectMembers call takes a
 * PrepaidCardRepository from the provider and stores it in the manager's prepaidCardRepository
 * field through the static helper, which is the field the manager's fetch calls use.
 */
package app.data.managers;

import app.prepaid.PrepaidCardRepository;

import dagger.MembersInjector;

public final class PrepaidCardDataManagerMembersInjector implements MembersInjector<PrepaidCardDataManager> {
  private final javax.inject.Provider<PrepaidCardRepository> prepaidCardRepositoryProvider;

  public PrepaidCardDataManagerMembersInjector(javax.inject.Provider<PrepaidCardRepository> prepaidCardRepositoryProvider) {
    this.prepaidCardRepositoryProvider = prepaidCardRepositoryProvider;
  }


    public static void injectPrepaidCardRepository(PrepaidCardDataManager instance, PrepaidCardRepository prepaidCardRepository) {
        instance.prepaidCardRepository = prepaidCardRepository;
    }

  @Override
  public void injectMembers(PrepaidCardDataManager instance) {
    injectPrepaidCardRepository(instance, prepaidCardRepositoryProvider.get());
  }
}
