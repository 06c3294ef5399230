/*
 * Binds a BaseWalletViewController to its layout: the constructor finds ten views under source and
 * stores each in the matching public field of target, and unbind nulls those same fields. The
 * target is held until unbind, which may run only once. The load_money and progress_bar ids come
 * from the imported com.simplytracking1.R, and every other id comes from com.ixlevio.R.
 */
package com.ixlevio.landing.dashboard.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplytracking1.R;

public class BaseWalletViewController_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    public BaseWalletViewController target;

    public BaseWalletViewController_ViewBinding(BaseWalletViewController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing under source or
        // the view has another type, so the layout must contain all ten views.
        target.loadMoneyButton = Utils.findRequiredViewAsType(source, R.id.load_money, "field 'loadMoneyButton'", CardView.class);
        target.walletMark = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.iv_wallet_mark, "field 'walletMark'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.walletName = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.wallet_name, "field 'walletName'", TextView.class);
        target.minimumAccountBalanceTv = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.mabValueTv, "field 'minimumAccountBalanceTv'", TextView.class);
        target.warningTv = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.warningTv, "field 'warningTv'", TextView.class);
        target.lastTxnTime = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.last_txn_time, "field 'lastTxnTime'", TextView.class);
        target.lastTxnInfo = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.last_txn_info, "field 'lastTxnInfo'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'refreshView'", ImageView.class);
        target.loadMoneyButtonText = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.load_money_button_text, "field 'loadMoneyButtonText'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseWalletViewController target = this.target;
        // A second unbind call throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference means the controller no longer holds these views after
        // unbind.
        target.loadMoneyButton = null;
        target.walletMark = null;
        target.tvBalance = null;
        target.walletName = null;
        target.minimumAccountBalanceTv = null;
        target.warningTv = null;
        target.lastTxnTime = null;
        target.lastTxnInfo = null;
        target.refreshView = null;
        target.loadMoneyButtonText = null;
    }
}
