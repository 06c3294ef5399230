/*
 * Binds the reset-password screen layout, whose RelativeLayout root holds a single FrameLayout
 * container. bind requires that container by id and throws NullPointerException with its resource
 * name if it is absent. inflate creates the layout unattached, optionally adds it to a parent, and
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixlevio.R;

public final class ResetPasswordBinding2 {
    public final RelativeLayout rootLayout;
    public final FrameLayout frameContainer;
    /**
     * Same object as rootLayout; bind passes the root view for both.
     */
    public final RelativeLayout rootView;

    public ResetPasswordBinding2(RelativeLayout rootLayout, FrameLayout frameContainer, RelativeLayout rootView) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.rootView = rootView;
    }

    public static ResetPasswordBinding2 bind(View view) {
        FrameLayout frameContainer = (FrameLayout) view.findViewById(R.id.frame_container);

        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.frame_container));
        }

        RelativeLayout root = (RelativeLayout) view;
        return new ResetPasswordBinding2(root, frameContainer, root);
    }

    /**
     * With a null parent the inflater generates no layout params for the root view.
     */
    public static ResetPasswordBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetPasswordBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
