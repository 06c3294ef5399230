package app.injection.inputcardviewholder;

import app.reports.movement.repo.MovementReportRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the movement report repository into the view model.
 */
public final class InputCardViewHolderMembersInjector implements
        MembersInjector<MovementReportViewModel> {
    /**
     * Stores the repository in the field named movementReportApiService.
     */
    public static void injectAdapter(MovementReportViewModel instance, MovementReportRepository
            movementReportApiService) {
        instance.movementReportApiService = movementReportApiService;
    }
}
