package app.injection.inputcardviewholder;

import app.reports.movement.repo.MovementReportRepository;

import g.b_2;

/**
 * Static setter that writes the movement report repository into the view model.
 */
public final class InputCardViewHolderMembersInjector implements
        b_2<MovementReportViewModel> {
    /**
     * Stores the repository in the field named movementReportApiService.
     */
    public static void injectAdapter(MovementReportViewModel instance, MovementReportRepository
            movementReportApiService) {
        instance.movementReportApiService = movementReportApiService;
    }
}
