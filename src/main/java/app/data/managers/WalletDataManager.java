/*
 * Holds wallets in a cache keyed by wallet id string, seeded from DataFetcher at init. getAndFetch
 * asks the dashboard repository to load a wallet; the result comes back as a MessageException
 * event, which updates the cache and is re-posted as a UI success or failure message. One instance
 * is created lazily and dropped on destroy.
 */
package app.data.managers;

import com.ixlevio.landing.dashboard.model.wallet.Wallet;

import app.core.manager.BaseDataManager;
import app.core.manager.DataFetcher;
import app.core.manager.Initialisable;
import app.core.manager.InitialisingEvent;
import app.di2.ServiceLocator;
import app.errors.MessageException;
import app.repo.inject.DashboardRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletDataManager extends BaseDataManager<Wallet> {

    public WalletDataManager() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
    }

    public static WalletDataManager instance;

    /**
     * The second check inside the lock stops two threads that both passed the first check from
     * each building a manager.
     */
    public static WalletDataManager getInstance() {
        if (instance == null) {
            synchronized (WalletDataManager.class) {
                if (instance == null) {
                    instance = new WalletDataManager();
                }
            }
        }

        return instance;
    }

    public DashboardRepository walletRepository;

    @Override
    public Wallet getAndFetch(String key) {
        // The load is started with the raw key, which is then parsed as an int; a non-numeric key
        // throws NumberFormatException after the load request has been made.
        walletRepository.loadWallet(key);
        return getWalletById(Integer.parseInt(key));
    }


    public Wallet getWalletById(int key) {
        return getDataObject(String.valueOf(key));
    }

    public Wallet getWalletByKey(String key) {
        return getDataObject(key);
    }


    @Override
    public void destroyManager() {
        // Unlike PrepaidCardDataManager, super.destroyManager is not called; only the bus
        // registration and the static instance are cleared.
        unRegisterEventBus();
        instance = null;
    }

    public List<Wallet> getDataList() {
        return new ArrayList<>(getAllData());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReeived(MessageException event) {
        // Handled on the main thread. On success the wallet is stored and re-posted for the UI; on
        // failure the payload is forwarded under a UI failure message and the cache is left as it
        // is. Other messages are ignored.
        if (event.getMessage().equals("dashboard_wallet_refreshed")) {
            Wallet wallet = (Wallet) event.getObject();
            updateData(wallet);
            EventBus.getDefault().post(new MessageException("wallet_ui_refresh_success", wallet));
        } else if (event.getMessage().equals("dashboard_wallet_failure")) {
            EventBus.getDefault().post(new MessageException("wallet_ui_refresh_failure", event.getObject()));

        }
    }

    @Override
    public boolean onInit() {
        // The cache is seeded from DataFetcher, and init always reports success.
        updateAllData(DataFetcher.getInstance().getWallets());
        return true;
    }

    @Override
    public List<Initialisable> provideDependencies() {
        List<Initialisable> dependencies = new ArrayList<>();
        dependencies.add(DataFetcher.getInstance());
        return dependencies;
    }

    @Override
    public InitialisingEvent provideInitialisingEvent() {
        return new InitialisingEvent("wallet_data_manager_initialised", this);
    }


}
