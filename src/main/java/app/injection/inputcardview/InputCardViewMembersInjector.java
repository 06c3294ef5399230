package app.injection.inputcardview;

import com.ixlevio.common.util.MapUtils;
import app.clock.TimeUtils;

import dagger.MembersInjector;

/**
 * Static setters for the movement report fragment, assigning map and time helpers to its fields.
 */
public final class InputCardViewMembersInjector implements MembersInjector<MovementReportFragment> {
    /**
     * Despite its name, this method assigns the map helper.
     */
    public static void injectPresenter(MovementReportFragment instance,
                                MapUtils mapUtils) {
        instance.mapUtils = mapUtils;
    }

    /**
     * Stores a time helper in the field named reportUtil.
     */
    public static void injectRepository(MovementReportFragment instance, TimeUtils reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
