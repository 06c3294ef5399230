/*
 * Keeps an expiring in-memory cache of prepaid card items, keyed by card id string, which is
 * seeded from the shared DataFetcher at init and refreshed through the prepaid card repository.
 * Fetch methods only call the repository; the data comes back as event bus messages, which this
 * class writes into the cache, copies into VehicleDataManager and announces with its own notifier
 * events. A single instance is created lazily and discarded on destroy.
 */
package app.data.managers;

import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.initlializer.notify.PrepaidCardManagerNotifier;

import app.core.manager.DataFetcher;
import app.core.manager.ExpiringDataManager;
import app.core.manager.Initialisable;
import app.core.manager.InitialisingEvent;
import app.core.manager.VehicleDataManager;
import app.di2.ServiceLocator;
import app.taltazo.ui.CardItem;
import app.prepaid.PrepaidCardRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrepaidCardDataManager extends ExpiringDataManager<CardItem> {

    public PrepaidCardDataManager() {
        // Field injection here sets prepaidCardRepository, which every fetch method needs.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
    }

    public static volatile PrepaidCardDataManager instance;

    public static PrepaidCardDataManager getInstance() {
        // Double-checked locking on a volatile field: the local copy means the common path reads
        // the field once, and the second check inside the lock stops two threads from both
        // building a manager.
        PrepaidCardDataManager result = instance;
        if (result == null) {
            synchronized (PrepaidCardDataManager.class) {
                result = instance;
                if (result == null) {
                    result = new PrepaidCardDataManager();
                    instance = result;
                }
            }
        }

        return result;
    }

    public PrepaidCardRepository prepaidCardRepository;

    @Override
    public CardItem getAndFetch(String key) {
        // A non-numeric key throws NumberFormatException before any request starts; otherwise the
        // cache is read for the same key after the request call returns.
        prepaidCardRepository.fetchPrepaidCardDetail(Long.parseLong(key));
        return getCardByKey(key);
    }

    public CardItem getCardById(Long id) {
        return getDataObject(String.valueOf(id));
    }

    public CardItem getCardByKey(String key) {
        return getDataObject(key);
    }

    @Override
    public void destroyManager() {
        super.destroyManager();
        unRegisterEventBus();
        // Clearing the static field lets the next getInstance build and re-inject a new manager.
        instance = null;
    }

    public List<CardItem> getDataList() {
        return new ArrayList<>(getAllData());
    }

    @Override
    public void makeFetchFreshDataCall(Collection<String> cardIds) {
        prepaidCardRepository.fetchPrepaidCards(getIdInLong(cardIds));
    }

    /**
     * Runs on a background thread under the event bus rules despite its name; messages other than
     * these two are ignored. On a batch success the cache is updated, the UI notifier is posted,
     * the vehicle manager gets the same list, and onDataFetched is called last.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(DataManagerEvent event) {
        switch (event.getMessage()) {
            case "prepaid_data_card_batch_updated_success":
                updateData((List<CardItem>) event.getObject());
                EventBus.getDefault().post(new PrepaidCardManagerNotifier("notify_prepaid_card_batch_updated_success"));
                VehicleDataManager.getInstance().updateVehicles((List<CardItem>) event.getObject());
                onDataFetched();
                break;

            case "data_single_prepaid_card_updated_success":
                // The single card is cached and saved to the vehicle manager before the notifier
                // is posted, so listeners see it already stored.
                updateData((CardItem) event.getObject());
                VehicleDataManager.getInstance().saveVehicle((CardItem) event.getObject());
                EventBus.getDefault().post(new PrepaidCardManagerNotifier("notify_single_prepaid_card_updated_success", event.getObject()));
                break;
        }
    }

    @Override
    public boolean onInit() {
        // The same DataFetcher vehicle list seeds both this cache and VehicleDataManager, and init
        // always reports success.
        updateAllData(DataFetcher.getInstance().getVehicles());
        VehicleDataManager.getInstance().saveVehicles(DataFetcher.getInstance().getVehicles());
        return true;
    }

    @Override
    public void postRefreshedUpdate() {
        EventBus.getDefault().post(new PrepaidCardManagerNotifier("update_prepaid_card_ui"));
    }

    @Override
    public List<Initialisable> provideDependencies() {
        List<Initialisable> dependencies = new ArrayList<>();
        // DataFetcher is the only dependency named, matching the single source that onInit reads.
        dependencies.add(DataFetcher.getInstance());
        return dependencies;
    }

    @Override
    public InitialisingEvent provideInitialisingEvent() {
        return new InitialisingEvent("prepaid_card_manager_initialised", this);
    }
}
