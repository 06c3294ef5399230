/*
 * Dagger members injector that copies the Long supplied by timestampProvider into
 * ChangeVehicleDialog.selectedId when injectMembers runs.
 */
package app.card.dialog;

import dagger.MembersInjector;

public final class CardTimestampInjector implements MembersInjector<ChangeVehicleDialog> {
  private final javax.inject.Provider<Long> timestampProvider;

  public CardTimestampInjector(javax.inject.Provider<Long> timestampProvider) {
    this.timestampProvider = timestampProvider;
  }

    /**
     * The boxed Long is assigned as is, so a null from the provider reaches selectedId unchanged.
     */
    public static void injectSelectedId(ChangeVehicleDialog instance, Long timestamp) {
        instance.selectedId = timestamp;
    }

  @Override
  public void injectMembers(ChangeVehicleDialog instance) {
    injectSelectedId(instance, timestampProvider.get());
  }
}
