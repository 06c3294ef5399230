/*
 * Sets the movementReportApiService field of a MovementReportViewModel to a
 * MovementReportRepository. injectMembers pulls one value from the provider held since
 * construction on every call and passes it to the static setter, which only assigns the field.
 */
package app.injection.inputcardviewholder;

import app.reports.movement.repo.MovementReportRepository;

import dagger.MembersInjector;

public final class InputCardViewHolderMembersInjector implements
        MembersInjector<MovementReportViewModel> {
  private final javax.inject.Provider<MovementReportRepository> adapterProvider;

  public InputCardViewHolderMembersInjector(javax.inject.Provider<MovementReportRepository> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

    public static void injectMovementReportApiService(MovementReportViewModel instance, MovementReportRepository
            movementReportApiService) {
        instance.movementReportApiService = movementReportApiService;
    }

  @Override
  public void injectMembers(MovementReportViewModel instance) {
    injectMovementReportApiService(instance, adapterProvider.get());
  }
}
