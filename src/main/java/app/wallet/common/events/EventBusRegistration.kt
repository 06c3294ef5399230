package app.wallet.common.events

import app.ui.view.registerEventBus as register
import app.ui.view.unregisterEventBus as unregister
import org.greenrobot.eventbus.EventBusException

/**
 * EventBus registration of the wallet screens, which register on show whether or not they
 * subscribe to anything: one without subscriber methods stays unregistered instead of failing.
 */
fun registerEventBus(subscriber: Any) {
    try {
        register(subscriber)
    } catch (e: EventBusException) {
        // nothing to receive
    }
}

fun unregisterEventBus(subscriber: Any) = unregister(subscriber)
