package com.ixlevio.landing.dashboard.wallet;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.landing.dashboard.model.wallet.WalletMeta;

import app.data.managers.WalletDataManager;
import app.di2.ServiceLocator;
import app.shared.core.tracking.AnalyticsTracker;
import app.map.marker.AmountFormatter;
import app.map.marker.ToastHelper;
import app.analytics3.AnalyticsEvents;
import app.errors.MessageException;
import app.repo.inject.DashboardRepository;
import app.time.RelativeTimeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * {@link BaseWalletViewController} provides support for wallet operations through view
 */
public abstract class BaseWalletViewController implements LifecycleObserver {
    @BindView(com.simplytracking1.R.id.load_money)
    public CardView loadMoneyButton;

    @BindView(R.id.iv_wallet_mark)
    public ImageView walletMark;

    @BindView(R.id.tv_balance)
    public TextView tvBalance;

    @BindView(R.id.wallet_name)
    public TextView walletName;

    @BindView(R.id.mabValueTv)
    public TextView minimumAccountBalanceTv;

    @BindView(R.id.warningTv)
    public TextView warningTv;

    @BindView(R.id.last_txn_time)
    public TextView lastTxnTime;

    @BindView(R.id.last_txn_info)
    public TextView lastTxnInfo;

    @BindView(com.simplytracking1.R.id.progress_bar)
    public ImageView refreshView;

    @BindView(R.id.load_money_button_text)
    public TextView loadMoneyButtonText;
    public Integer criticalStatus = 1;
    public Integer blockStatus = 2;
    public Integer okStatus = 0;
    public Wallet wallet;
    public Context context;
    public DashboardRepository walletPresenter;
    public RelativeTimeFormatter dateFormatter;
    public View rootView;
    public boolean isRefreshing;

    /**
     * The order matters: views must be bound before listeners and updateViews touch them, and
     * dateFormatter and walletPresenter must be injected before updateViews or a refresh use them.
     * The event bus is registered later, only when the owning lifecycle reaches ON_CREATE.
     */
    public BaseWalletViewController(View rootView, Wallet wallet) {
        this.rootView = rootView;
        this.wallet = wallet;
        context = rootView.getContext();
        bindViews();
        injectDependencies();
        setupListeners();
        updateViews();
    }

    public abstract String getLoadMoneyText();

    public abstract String getWalletName();

    public abstract int getWalletMarkResId();

    public abstract void onLoadMoneyAction();

    public abstract void onRootAction();

    public Context getContext() {
        return context;
    }

    /**
     * Action for this wallet card on click.
     * It depends on the reference action of wallet type.
     */
    private void onRootClick(View view) {
        onRootAction();
    }

    /**
     * Action for this wallet card 'Load Money' button on click.
     * It depends on the reference action of wallet type.
     */
    private void onLoadMoneyClick(View view) {
        onLoadMoneyAction();
    }

    /**
     * UI refresh logic.
     * MAB status & balance color depends on this.
     * View updates is called using updateViews method
     * If the refresh is success and initiated by UI it informs the current status
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(MessageException event) {
        // Both messages arrive for every wallet card; on success the wallet is re-read from
        // WalletDataManager by its unique id, so each card picks up its own latest copy.
        if (event.getMessage().equals("wallet_ui_refresh_success")) {
            wallet = WalletDataManager.getInstance().getWalletByKey(wallet.getUniqueId());
            // The toast and tracking fire only for a refresh this card started through
            // refreshWallet; a refresh triggered elsewhere updates the view silently.
            if (isRefreshing) {
                ToastHelper.showShortToast(getWalletName() + context.getString(R.string.refreshed_successfully));
                AnalyticsTracker.trackType(wallet.getType());
            }
            isRefreshing = false;
            updateViews();
            stopRefreshAnimation();
        } else if (event.getMessage().equals("dashboard_wallet_failure")) {
            isRefreshing = false;
            stopRefreshAnimation();
        }
    }

    /**
     * Update the view with data we receive.
     * When there's no balance status, the balance gets the default color and the warning is hidden.
     */
    public final void updateViews() {
        if (wallet != null) {
            WalletMeta walletMeta = wallet.getWalletMeta();
            // A balance status other than 0, 1 or 2 leaves the warning and balance colour as they
            // were from the previous update.
            if (walletMeta != null && walletMeta.getBalanceStatus() != null) {
                if (walletMeta.getBalanceStatus().equals(criticalStatus)) {
                    showWarning(View.VISIBLE, R.color.alerttext_orange, R.string.mab_critical_warning);
                }
                else if (walletMeta.getBalanceStatus().equals(blockStatus)) {
                    showWarning(View.VISIBLE, R.color.errortext_red, R.string.mab_block_warning);
                }
                else if (walletMeta.getBalanceStatus().equals(okStatus)) {
                    warningTv.setVisibility(View.GONE);
                }
            } else {
                // Resets the colour that showWarning may have set earlier, since the same views
                // are reused across updates.
                tvBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.listprimary_black));
                warningTv.setVisibility(View.GONE);
            }
            if (walletMeta != null) {
                minimumAccountBalanceTv.setText(String.format(" : %s%s", context.getString(R.string.rupee),
                        walletMeta.getMab()));
            }
            tvBalance.setText(String.format(context.getString(R.string.rupee_str), AmountFormatter.format(wallet.getBalance())));
            walletName.setText(getWalletName());
            // Posted on every update, including each refresh success handled above.
            EventBus.getDefault().post(new MessageException("update_cards_balance"));
            // A last transaction amount of zero or less is treated as no transaction. The time
            // view is hidden in that case and is not made visible again when a later transaction
            // appears.
            if (wallet.getLastTxnAmount() > 0) {
                lastTxnInfo.setText(getLastTxnText(wallet));
                lastTxnTime.setText(String.format(", %s", dateFormatter.getRelativeTime(wallet.getLastTxnTs())));
            } else {
                lastTxnInfo.setText(context.getString(R.string.no_transactions));
                lastTxnTime.setVisibility(View.GONE);
            }
        }
    }

    public final void updateWalletMark() {
        // A resource id of 0 means the wallet type has no mark to show.
        if (getWalletMarkResId() != 0) {
            walletMark.setVisibility(View.VISIBLE);
            walletMark.setImageResource(getWalletMarkResId());
        } else {
            walletMark.setVisibility(View.GONE);
        }
    }

    /**
     * Rotating animation for showing that the wallet is refreshed
     */
    public final void startRefreshAnimation() {
        // Rotates a full turn around the view's centre (0.5, 0.5 of its own size), one turn every
        // 500 ms, repeating until stopRefreshAnimation clears it.
        RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                (float) 0.5, RotateAnimation.RELATIVE_TO_SELF, (float) 0.5);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(500);
        rotate.setRepeatCount(Animation.INFINITE);
        refreshView.startAnimation(rotate);
    }

    /**
     * Stop rotating animation
     */
    public final void stopRefreshAnimation() {
        refreshView.clearAnimation();
    }

    /**
     * unregister event bus if it is already registered
     */
    public final void unregisterEventBus() {
        // Guards against unregistering twice, since onDestroy may run after an explicit
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * shows a warning message if mab or balance is not good & changes the color accordingly
     *
     * @param visible   if the warning is visible or not
     * @param colorID   color to be shown
     * @param messageID string to be shown with color
     */
    public final void showWarning(int visible, int colorID, int messageID) {
        warningTv.setVisibility(visible);
        warningTv.setBackgroundColor(ContextCompat.getColor(getContext(), colorID));
        warningTv.setText(getContext().getString(messageID));
        tvBalance.setTextColor(ContextCompat.getColor(getContext(), colorID));
    }

    public final void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    public final String getLastTxnText(Wallet wallet) {
        if (wallet.getTransactionType() == 0) {
            // Transaction type 0 is shown in green; every other type is shown in red. This method
            // sets the colour as a side effect and returns only the text.
            lastTxnInfo.setTextColor(context.getResources().getColor(R.color.successtextgreen));
        } else {
            lastTxnInfo.setTextColor(context.getResources().getColor(R.color.errortext_red));
        }
        return " \u20B9 " + AmountFormatter.format(wallet.getLastTxnAmount());
    }

    public Wallet getWallet() {
        return wallet;
    }

    public final void setupListeners() {
        rootView.setOnClickListener(view -> onRootClick(view));
        loadMoneyButtonText.setText(getLoadMoneyText());
        loadMoneyButton.setOnClickListener(view -> onLoadMoneyClick(view));
        refreshView.setOnClickListener(view -> refreshWallet());
        updateWalletMark();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregisterEventBus();
    }

    public final void injectDependencies() {
        // Fills the injected fields, including walletPresenter and dateFormatter, which
        // updateViews and refreshWallet rely on.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void whenParentCreated() {
        registerEventBus();
    }

    /**
     * Initiate wallet refresh api only if not already initiated
     */
    public void refreshWallet() {
        // isRefreshing blocks a second request while one is in flight. The success or failure
        // message clears it, so a later refresh can start from this card.
        if (!isRefreshing) {
            isRefreshing = true;
            startRefreshAnimation();
            walletPresenter.loadWallet(wallet.getUniqueId());
            AnalyticsEvents.ScreenEvents.INSTANCE.trackStatus("Dashboard", wallet.getType());
        }
    }

    /**
     * Register event bus
     */
    public final void registerEventBus() {
        // Calling this twice without unregistering first makes EventBus throw.
        EventBus.getDefault().register(this);
    }
}
