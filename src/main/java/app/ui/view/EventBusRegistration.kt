package app.ui.view

/**
 * Forms that name the subscriber, as in registerEventBus(this); they behave like the receiver
 * forms in ViewExtensions.kt (no double registration, unregistering twice is harmless).
 */
fun registerEventBus(subscriber: Any) = subscriber.registerEventBus()

fun unregisterEventBus(subscriber: Any) = subscriber.unregisterEventBus()
