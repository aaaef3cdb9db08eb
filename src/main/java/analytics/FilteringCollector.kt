/*
 * Adapts a stream of Preferences snapshots into a downstream FlowCollector<Any?>, choosing what to
 * emit by kind. Kind 0 emits a premium Boolean and any other kind emits a decoded Subscription or
 * null.
 */
package analytics

import com.jalrezo.masterapp.data.model.remote.Subscription
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class FilteringCollector(val collector: FlowCollector<Any?>, val analytics: SettingsRepository, val kind: Int): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        when (kind) {
            0 -> {
                // A missing key reads as null, which counts as not premium.
                val hasPremiumSubscription = value[PreferenceKeys.premiumMember] == true
                collector.emit(
                    if (hasPremiumSubscription) {
                        true
                    } else {
                        // This suspends until debugPremium yields its first value, so the
                        // downstream emission waits on that flow.
                        analytics.debugPremium.first()
                    },
                )
            }
            else -> {
                val subscriptionJson = value[PreferenceKeys.currentSubscription]
                // When the key is absent, null is emitted. A decoding failure is not caught here
                // and propagates out of emit.
                val subscription = if (subscriptionJson != null) {
                    analytics.json.decodeFromString(Subscription.serializer(), subscriptionJson)
                } else {
                    null
                }
                collector.emit(subscription)
            }
        }
    }

}
