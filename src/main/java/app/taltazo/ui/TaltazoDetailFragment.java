/*
 * The controllers are created only once the view exists, through onFragmentViewInflated, because
 * both are handed getView(). They are released in onDestroyView and refreshed on each resume.
 * Between onStart and onStop the fragment listens on the default EventBus for LimitEvent messages.
 */
package app.taltazo.ui;

import android.os.Bundle;
import android.view.View;

import com.ixlevio.R;
import com.ixlevio.fuel.BlockUnblockTaltazoController;
import com.ixlevio.fuel.TransactionController;

import app.di.network.session.BlockedTaltazoDialog;
import app.di.network.session.LimitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import ui.base.BaseFragment;

/**
 * Shows the details of one taltazo through a transaction controller and a block/unblock controller,
 * both built from the "taltazo_id" argument.
 */
public class TaltazoDetailFragment extends BaseFragment {


    public TransactionController transactionController;
    public BlockUnblockTaltazoController blockUnblockController;

    /**
     * Stores the id in the arguments bundle, which initControllers reads back. A fragment created
     * without this factory has no arguments, and getArguments() returns null.
     */
    public static TaltazoDetailFragment newInstance(String taltazoId) {

        TaltazoDetailFragment taltazoDetailsFragment = new TaltazoDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("taltazo_id", taltazoId);
        taltazoDetailsFragment.setArguments(arguments);
        return taltazoDetailsFragment;
    }

    /**
     * Builds the transaction controller, then the block/unblock controller, and initialises each
     * right after construction; both need the inflated view.
     */
    public final void initControllers() {
        String taltazoId = getArguments().getString("taltazo_id");
        transactionController = new TransactionController(taltazoId);
        transactionController.init(getView());
        blockUnblockController = new BlockUnblockTaltazoController(getView(), taltazoId,getChildFragmentManager());
        blockUnblockController.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void setupComponents() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Expects initControllers to have run, since both fields are dereferenced without a null
        // check.
        transactionController.release();
        blockUnblockController.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LimitEvent message) {
        // Only "CREATE_LIMIT_DIALOG" is handled; it shows the blocked-taltazo dialog in the child
        // fragment manager.
        switch (message.getMessage()) {
            case "CREATE_LIMIT_DIALOG":
                BlockedTaltazoDialog.Companion.newInstance().show(getChildFragmentManager(), "taltazo_isBlocked_dailog");
        }
    }



    @Override
    public void bindButterKnife(View view) {

    }

    @Override
    public String getScreenName() {
        // No screen name is reported for this fragment.
        return null;
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_taltazo_detail;
    }

    @Override
    public void onFragmentViewInflated() {
        initControllers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check lets a resume that happens before the controllers exist pass without a
        // refresh.
        if (blockUnblockController != null)
            blockUnblockController.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

@Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
