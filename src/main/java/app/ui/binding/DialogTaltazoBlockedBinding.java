/*
 * Looks up the blocked dialog's views once and holds them. inflate builds the layout and passes
 * its root to bind, which finds the message, OK and title views by id and returns a binding only
 * when all three are present. A missing view makes bind throw a NullPointerException that names
 * the resource id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * Holds the views of the blocked-TaltaZo dialog layout, looked up once by bind so callers never
 * call findViewById again.
 */
public final class DialogTaltazoBlockedBinding {
    public final TextView messageText;
    public final LocoBrandColorTextView okButton;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public DialogTaltazoBlockedBinding(RelativeLayout rootLayout2, TextView messageText2, LocoBrandColorTextView okButton2, TextView titleText2) {
        this.rootLayout = rootLayout2;
        this.messageText = messageText2;
        this.okButton = okButton2;
        this.titleText = titleText2;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public static DialogTaltazoBlockedBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static DialogTaltazoBlockedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; addView is called explicitly instead, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_taltazo_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTaltazoBlockedBinding bind(View rootView) {
        // id and i track the id being looked up, so the throw names the first view not found. For
        // example, with the message and OK views present but the title missing, i holds
        // R.id.titleTv and is copied into id before the throw.
        int id = R.id.messageTv;
        TextView messageText2 = (TextView) rootView.findViewById(R.id.messageTv);
        if (messageText2 != null) {
            int i = R.id.okTv;
            LocoBrandColorTextView okButton2 = (LocoBrandColorTextView) rootView.findViewById(R.id.okTv);
            if (okButton2 != null) {
                i = R.id.titleTv;
                TextView titleText2 = (TextView) rootView.findViewById(R.id.titleTv);
                if (titleText2 != null) {
                    return new DialogTaltazoBlockedBinding((RelativeLayout) rootView, messageText2, okButton2, titleText2);
                }
            }
            id = i;
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
