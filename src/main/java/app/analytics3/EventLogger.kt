/*
 * Companion helpers that fill an AnalyticsEventBuilder with values under AnalyticsEvents keys and
 * send it through AnalyticsTracker.trackEvent on the FLURRY path, so they share its DeviceUtil
 * guard. The logX overloads are thin aliases over trackClick, trackScreen,
 * trackEventWithProperties and trackEventWithProps. The session id accessors read and write
 * AnalyticsTracker.sessionId, so both objects see the same value.
 */
package app.analytics3

import app.prefs.PreferenceStore

class EventLogger {
    companion object EventLoggerCompanion {

        fun handlePendingDeeplink() {
            if(PreferenceStore.getDefault().contains("pending_deeplink")) {
                AnalyticsEvents.deeplinkSource()
            } else {
                AnalyticsEvents.defaultSource()
            }
        }

        /**
         * PermissionHelper.trackPermissionResult calls this with a permission's event name as
         * value and its granted or denied text as secondValue. These go under the permission and
         * detail keys.
         */
        fun trackEventWithValue(
            value: String?,
            secondValue: String?
        ) {
            val newValue = AnalyticsEventBuilder()
                .put(AnalyticsEvents.permissionKey(), value)
                .put(AnalyticsEvents.detailKey(), secondValue)
            AnalyticsTracker.trackEvent(
                AnalyticsEvents.permissionEvent(),
                newValue,
                AnalyticsTracker.Service2.FLURRY
            )
        }

        /**
         * log event
         */fun trackEventWithTwoValues(value: String?, secondValue: String?, thirdValue: String?) {
            // Argument order and keys differ here: secondValue goes under the extra value key and
            // thirdValue under the label key.
            val params = AnalyticsEventBuilder()
            params.put(AnalyticsEvents.valueKey(), value)
            params.put(AnalyticsEvents.labelKey(), thirdValue)
            params.put(AnalyticsEvents.extraValueKey(), secondValue)
            AnalyticsTracker.trackEvent(
                    AnalyticsEvents.valuesEvent(),
                    params,
                    AnalyticsTracker.Service2.FLURRY
            )
        }

        fun trackScreen(screenName: String?) {
            val params = AnalyticsEventBuilder()
            params.put(AnalyticsEvents.labelKey(), screenName)
            AnalyticsTracker.trackEvent(
                    AnalyticsEvents.screenEvent(),
                    params,
                    AnalyticsTracker.Service2.FLURRY
            )
        }

        /**
         * The item goes under the label key and the screen under the detail key. logSearch and its
         * sibling aliases pass fixed item names.
         */
        fun trackClick(selectedItem: String?, screen: String?) {
            val params = AnalyticsEventBuilder()
            params.put(AnalyticsEvents.labelKey(), selectedItem)
            params.put(AnalyticsEvents.detailKey(), screen)
            AnalyticsTracker.trackEvent(
                    AnalyticsEvents.clickEvent(),
                    params,
                    AnalyticsTracker.Service2.FLURRY
            )
        }

        /**
         * The failure type becomes the label, and value goes under the extra value key.
         */
        fun trackFailure(failureType: String?, value: String?) {
            val params = AnalyticsEventBuilder()
            params.put(AnalyticsEvents.labelKey(), failureType)
            params.put(AnalyticsEvents.extraValueKey(), value)
            AnalyticsTracker.trackEvent(
                    AnalyticsEvents.failureEvent(),
                    params,
                    AnalyticsTracker.Service2.FLURRY
            )
        }

        fun trackEventWithProperties(eventName: String, properties: AnalyticsEventBuilder) {
            AnalyticsTracker.trackEvent(eventName, properties, AnalyticsTracker.Service2.FLURRY)
        }

        fun trackEventWithProps(
            eventName: String,
            value: String?,
            properties: AnalyticsEventBuilder?
        ) {
            // A name with spaces is trimmed, then each remaining space becomes an underscore, so "
            // Map Opened " becomes "Map_Opened" and "A  B" becomes "A__B". Names without spaces
            // pass unchanged.
            var eventName = eventName
            if (eventName.contains(" ")) {
                eventName = eventName.trim().replace(" ", "_")
            }
            // The value is put into the caller's builder, or into a new one when properties is
            // null, so a null builder still sends the value key.
            val
                    finalParams = properties?.put(AnalyticsEvents.valueKey(), value)
                            ?: AnalyticsEventBuilder().put(AnalyticsEvents.valueKey(), value)
            AnalyticsTracker.trackEvent(eventName, finalParams, AnalyticsTracker.Service2.FLURRY)
        }

        fun trackEventWithKey(
            eventName: String,
            value: String?,
            key: String,
            secondValue: String?
        ) {
            var eventName = eventName
            if (eventName.contains(" ")) {
                eventName = eventName.trim().replace(" ", "_")
            }
            // value is passed to put even when null, while the caller-chosen key is added only for
            // a non-null secondValue.
            val params = AnalyticsEventBuilder()
            params.put(AnalyticsEvents.valueKey(), value)
            if (secondValue != null) {
                params.put(key, secondValue)
            }
            AnalyticsTracker.trackEvent(
                eventName,
                params,
                AnalyticsTracker.Service2.FLURRY
            )
        }

        /**
         * The dismissed item's name goes under the label key of the dismiss event.
         */
        fun trackDismiss(event: String?) {
            val params = AnalyticsEventBuilder()
            params.put(AnalyticsEvents.labelKey(), event)
            AnalyticsTracker.trackEvent(
                AnalyticsEvents.dismissEvent(),
                params,
                AnalyticsTracker.Service2.FLURRY
            )
        }
    
        // Added for callers that read and set the session through EventLogger; the session lives
        // in AnalyticsTracker.
        fun getSessionId(): String = AnalyticsTracker.sessionId

        fun setSessionId(sessionId: String) {
            AnalyticsTracker.sessionId = sessionId
        }

        /** A click on label (a menu item, a tab) on a screen. */
        fun logEvent(screen: String?, label: CharSequence?) {
            trackClick(label?.toString(), screen)
        }

        /**
         * Alias of trackEventWithProperties; the name is sent exactly as given.
         */
        fun logEvent(eventName: String, properties: AnalyticsEventBuilder) {
            trackEventWithProperties(eventName, properties)
        }

        /**
         * Sends a single key/value pair, without the space normalization that trackEventWithProps
         * applies.
         */
        fun logEvent(eventName: String, key: String, value: String?) {
            trackEventWithProperties(eventName, AnalyticsEventBuilder().put(key, value))
        }

        /** An event with a value and properties, as trackEventWithProps. */
        fun logEvent(eventName: String, value: String?, properties: AnalyticsEventBuilder?) {
            trackEventWithProps(eventName, value, properties)
        }

        fun logScreen(screenName: String?) = trackScreen(screenName)

        fun logSearch(screen: String?) = trackClick("Search", screen)

        fun logSearchOpened(screen: String?) = trackClick("Search_Opened", screen)

        fun logInputFocus(screen: String?) = trackClick("Input_Focus", screen)

        /**
         * Unlike logSearch, this sends the filter event name, with the screen under the screen key
         * and the filter as the label.
         */
        fun logFilter(screen: String?, filter: String?) {
            trackEventWithProperties(
                AnalyticsEvents.filterEventName(),
                AnalyticsEventBuilder().put(AnalyticsEvents.screenKey(), screen).put(AnalyticsEvents.labelKey(), filter)
            )
        }
}
}
