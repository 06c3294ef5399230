/*
 * Base dialog that reports a screen start to AnalyticsTracker2 when its view is created and a
 * screen end with dismissState when destroyed, and gives its window a custom animation and a
 * full-width, content-height layout. Subclasses supply the screen name; setFullScreen is the
 * dismissal path that records which state to report.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ixlevio.R;

import app.analytics3.AnalyticsTracker2;

public abstract class BaseDialogFragment extends DialogFragment {

  // 1 when dismissed through setFullScreen(true), otherwise 0; reported on destroy
  public int dismissState;

  /**
   * Dismisses in both cases; the argument only chooses the value that onDestroy will report.
   */
  public void setFullScreen(boolean fullScreen) {
    if (fullScreen) {
      this.dismissState = 1;
    } else {
      this.dismissState = 0;
    }
    super.dismiss();
  }

  public abstract String getScreenName();

  public String getTagName() {
    return this.getClass().getSimpleName();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogWindowAnimation;
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the content.
    this.getDialog().getWindow().setLayout(-1, -2);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Reset on each view creation so a recreated view does not report a flag left over from
    // before.
    this.dismissState = 0;
    AnalyticsTracker2.trackScreenStart(this.getTagName());

    if (getScreenName() != null) {
      AnalyticsTracker2.setCurrentScreen(
          getActivity(), getScreenName(), this.getClass().getSimpleName());
    }

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AnalyticsTracker2.trackScreenEnd(this.getTagName(), this.dismissState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
