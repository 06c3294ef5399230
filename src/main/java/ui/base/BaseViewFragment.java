/*
 * Base for bottom-sheet dialog fragments: onCreateView inflates getLayoutRes() into rootView, then
 * calls initViews and bindListeners in that order, so both can find views through rootView.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseViewFragment extends BottomSheetDialogFragment {

    public View rootView;

    /**
     * Returns only rootView, never the framework view, so it is null until onCreateView or setView
     * sets it.
     */
    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(), container, false);
        initViews();
        bindListeners();
        return rootView;
    }

    public abstract int getLayoutRes();

    public abstract void initViews();

    public abstract void bindListeners();

    public void setView(View view) {
        this.rootView = view;
    }
}
