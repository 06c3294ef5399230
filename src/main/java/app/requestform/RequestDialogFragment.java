/*
 * Shows a confirmation dialog with a title, two lines of text and a green tick. On the primary
 * button it closes itself and posts a RequestFormDismissEvent to the default EventBus.
 */
package app.requestform;

import com.ixlevio.R;

import app.taltazo.ui.ServiceDashboardDialog;
import app.main.requestform.events.RequestFormDismissEvent;

import org.greenrobot.eventbus.EventBus;

public class RequestDialogFragment extends ServiceDashboardDialog {

    public static RequestDialogFragment newInstance() {
        return new RequestDialogFragment();
    }


    @Override
    public void bindContent() {
        // The texts come from resources through getString, so this needs the fragment to be
        // attached to a context.
        setTitle(getString(R.string.request_dialog_title));
        showSubtitle(getString(R.string.request_dialog_sub_title1));
        showDescription(getString(R.string.request_dialog_sub_title2));
        showIcon(R.drawable.ic_tick_mark_green);
    }

    @Override
    public void onPrimaryAction() {
        // The dialog is dismissed first and the event is posted after, so any subscriber on the
        // default bus hears of it once the dismiss is underway.
        dismiss();
        // notify listeners on the default event bus that the dialog was closed
        EventBus.getDefault().post(new RequestFormDismissEvent("on_req_form_dialog_dismiss",""));
    }
}
