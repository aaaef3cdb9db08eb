/*
 * A debug screen built in Compose that lists the activity's current subscription purchases and
 * offers a premium-status GET, a subscription POST and a link to the purchase dialog. The requests
 * run through the fragment-scoped view model; each result arrives as a state flow that a section
 * collects. Those sections copy timestamped text into three mutableStateOf holders while
 * composing, and other sections display them. The POST request and response sections are composed
 * before PostSubscriptionSection writes their holders, so they show its values once Compose
 * recomposes on that state change.
 */
package com.jalrezo.masterapp.debug.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.subscription.SubscriptionViewModel
import app.ui.components2.AppText
import app.ui.components2.GhostTextButton as ClickableTextRow
import app.ui.components2.ListDivider as Divider
import app.ui.compose.ScreenContent
import androidx.compose.runtime.livedata.observeAsState
import app.ui.components2.BodyLook as BodyTextStyle
import app.theme.TextSize
import app.theme.TextType as TypographyStyle
import app.ui.components2.TextStyleProvider as TypographyTextStyle
import app.velnetec.InjectableFragment
import app.velnetec.SubscriptionViewModel as VelneTecViewModel
import billing.appId
import com.jalrezo.masterapp.data.model.remote.Subscription
import analytics.DateFormats
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.util.navigate
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch
import java.util.Date

class VelneTecFragment : InjectableFragment<VelneTecViewModel>() {

    /**
     * Activity-scoped, so its subscription status is shared with the activity; debugViewModel is
     * fragment-scoped and is what the viewModel override returns.
     */
    val subscriptionViewModel by activityViewModels<SubscriptionViewModel>()
    val debugViewModel by viewModels<VelneTecViewModel>()

    /**
     * These holders are written during composition by the GET and POST sections and read by the
     * display sections; null renders as the text "null".
     */
    val postResponse = mutableStateOf<String?>(null)
    val getResponse = mutableStateOf<String?>(null)
    val postRequest = mutableStateOf<Subscription?>(null)

    @Composable
    override fun ComposeView() = ScreenContent {
        PurchasesSection()
        GetPremiumStatusSection()
        GetResponseSection()
        PostRequestSection()
        PostResponseSection()
        PostSubscriptionSection()
        UpgradeSection()
    }

    override val viewModel get() = debugViewModel

    @Composable
    fun PurchasesSection() {
        // observeAsState yields null until the LiveData has a value, and the null-or-empty check
        // treats that the same as an empty list.
        val purchases = subscriptionViewModel.subscriptionStatus.observeAsState()
        Column {
            AppText("Current Purchases", style = TypographyTextStyle(TypographyStyle.headlineSmall))
            Divider()
            if (purchases.value.isNullOrEmpty()) {
                AppText("No Purchases.", style = BodyTextStyle(size = TextSize.tiny))
                Divider()
            } else {
                purchases.value?.forEach { purchase ->
                    AppText(purchase.toString(), style = BodyTextStyle(size = TextSize.tiny))
                    Divider()
                }
            }
        }
    }

    @Composable
    fun GetPremiumStatusSection() {
        val getData = debugViewModel.premiumState.collectAsState()

        // The timestamp is taken on every recomposition, so it marks when the text was rendered,
        // not when the response arrived.
        getResponse.value = timestampString() + getData.value

        ClickableTextRow("GET user/premiumstatus") {
            // The request runs in the view model's scope rather than in composition, so it does
            // not restart on recomposition.
            debugViewModel.viewModelScope.launch { debugViewModel.loadPremiumStatus() }
        }
    }

    @Composable
    fun GetResponseSection() {
        Column {
            AppText("GET Response (user/premiumstatus)", style = TypographyTextStyle(TypographyStyle.headlineSmall))
            Divider()

            AppText(getResponse.value.toString(), style = BodyTextStyle(size = TextSize.tiny))
            Divider()
        }
    }

    @Composable
    fun PostRequestSection() {
        Column {
            AppText("POST Request Data (subscriptions/app)\"", style = TypographyTextStyle(TypographyStyle.headlineSmall))
            Divider()

            AppText(postRequest.value.toString(), style = BodyTextStyle(size = TextSize.tiny))
            Divider()
        }
    }

    @Composable
    fun PostResponseSection() {
        Column {
            AppText("POST Response (subscriptions/app)\"", style = TypographyTextStyle(TypographyStyle.headlineSmall))
            Divider()

            AppText(postResponse.value.toString(), style = BodyTextStyle(size = TextSize.tiny))
            Divider()
        }
    }

    @Composable
    fun PostSubscriptionSection() {
        // Only the first purchase in the status list is used, reduced to its appId() and purchase
        // token.
        val subscription: Subscription? = subscriptionViewModel.subscriptionStatus.value?.firstOrNull()?.let {
            val appId = it.appId()
            val purchaseToken = it.purchaseToken

            Subscription(appId, purchaseToken)
        }

        // With no local purchase, the POST button is not shown and the response area shows a
        // message instead.
        if(subscription == null) {
            postRequest.value = null
            postResponse.value = timestampString() +  "Couldn't get local subscription data."
        } else {
            // The flow is collected only while a subscription exists, so postResponse tracks the
            // latest result only in that branch.
            val postData = debugViewModel.subscriptionState.collectAsState()
            postRequest.value = subscription
            postResponse.value = timestampString() +  postData.value

            ClickableTextRow("POST subscriptions/app") {
                debugViewModel.viewModelScope.launch { debugViewModel.submitSubscription(subscription) }
            }
        }
    }

    @Composable
    fun UpgradeSection() {
        ClickableTextRow("Upgrade") {
            navigate(this, ActionOnlyNavDirections(R.id.action_global_purchaseDialog))
        }
    }

    /**
     * The trailing newline puts the response on its own line under the timestamp, giving
     * "Timestamp: <formatted time>" followed by the value.
     */
    fun timestampString() : String {
        val timestamp = DateFormats.dotDateTimeFormat.format(Date(System.currentTimeMillis()))
        return "Timestamp: $timestamp\n"
    }
}
