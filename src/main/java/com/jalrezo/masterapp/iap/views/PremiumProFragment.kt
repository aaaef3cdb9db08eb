/*
 * Shows a subscription paywall backed by a billing view model and an account view model, both
 * shared at activity scope, and a settings state scoped to this fragment. When content is ready it
 * subscribes observers to the billing streams, wires click listeners and logs an analytics event.
 * The action button picks price or product details by the settings state's enabled flag and
 * launches the billing flow with the first offer's token. A false trial status during a purchase
 * shows a one-time failure dialog, whose button leads to navigateBack, which hands the stored
 * premium flag to the previous destination.
 */
package com.jalrezo.masterapp.iap.views

import analytics.AnalyticsLogger
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.iap.ui.PremiumProBaseFragment
import app.iap.ui.PremiumProClickListener
import app.iap.ui.PremiumProFragmentArgs
import app.iap.ui.PremiumProObserver
import util.firstBlocking
import app.settings3.SettingsState
import app.subscription.SubscriptionViewModel
import app.ui.binding.FormBindingBase
import app.util.setNavigationResult
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.AccountViewModel

class PremiumProFragment : PremiumProBaseFragment<FormBindingBase, SettingsState>() {

    override val layoutId = R.layout.fragment_premium_pro

    /**
     * Scoped to the activity, so its state, including paywallReason, is shared with other
     * fragments of the same activity and outlives this screen.
     */
    val billingViewModel: SubscriptionViewModel by activityViewModels()

    private val accountViewModel: AccountViewModel by activityViewModels()

    private val args: PremiumProFragmentArgs by navArgs()

    /**
     * Scoped to this fragment; the getter below also exposes it to the base class as viewModel.
     */
    private val premiumViewModel: SettingsState by viewModels()

    override val viewModel get() = premiumViewModel

    override fun navigateBack() {
        // The premium flag is read once here, and that same value drives both the sync reset below
        // and the navigation result.
        val hasPremium = premiumViewModel.dataStoreRepository.hasPremium.firstBlocking()
        // Cloud sync is switched off and a sync status posted only when the close destination is
        // the registered-devices screen and premium is still absent.
        if (
            args.closeDestinationId == R.id.registeredDevicesFragment &&
            hasPremium.not()
        ) {
            accountViewModel.cloudSyncState.value = false
            accountViewModel.syncStatus.postValue(true)
        }
        // The previous destination receives the flag under the key hasPremium.
        setNavigationResult("hasPremium", hasPremium)
        // With the reason cleared, a later startPurchase logs no subtitle event until a new reason
        // is set.
        billingViewModel.paywallReason = null
        super.navigateBack()
    }

    /**
     * binding!! throws if the binding is null, so this must run only while the view binding
     * exists.
     */
    override fun onContentReady() = with(binding!!) {
        model = billingViewModel

        // Each observer is bound to viewLifecycleOwner and stops when the view is destroyed; each
        // stream gets its own PremiumProObserver with a distinct integer from 0 to 6.
        billingViewModel.billingReady
            .observe(viewLifecycleOwner, Observer { PremiumProObserver(this@PremiumProFragment, 0)(it) })

        billingViewModel.productDetails
            .observe(viewLifecycleOwner, Observer { PremiumProObserver(this@PremiumProFragment, 1)(it) })

        billingViewModel.priceDetails
            .observe(viewLifecycleOwner, Observer { PremiumProObserver(this@PremiumProFragment, 2)(it) })

        billingViewModel.combinedState
            .observe(viewLifecycleOwner, Observer { PremiumProObserver(this@PremiumProFragment, 3)(it) })

        // Observe sync state
        billingViewModel.syncState
            .observe(viewLifecycleOwner, Observer { PremiumProObserver(this@PremiumProFragment, 4)(it) })

        // Observe premium status
        billingViewModel.premiumStatus
            .observe(viewLifecycleOwner, Observer { PremiumProObserver(this@PremiumProFragment, 5)(it) })

        billingViewModel.purchaseError
            .observe(viewLifecycleOwner, Observer { PremiumProObserver(this@PremiumProFragment, 6)(it) })

        // Only a false value acts: during a purchase it shows the failure dialog, otherwise it
        // clears the loading flag and notifies the binding.
        billingViewModel.trialStatus
            .observe(viewLifecycleOwner, Observer { isTrial ->
                if (isTrial.not()) {
                    if (purchaseInProgress) {
                        showPurchaseFailedDialog()
                    } else {
                        premiumViewModel.loading = false
                        // 75 is the data binding id of the loading property
                        premiumViewModel.notifyPropertyChanged(75)
                    }
                }
            })

        actionButton.setOnClickListener {
            startPurchase()
        }

        rightItem.root.setOnClickListener(PremiumProClickListener(this@PremiumProFragment, 6))

        leftItem.root.setOnClickListener(PremiumProClickListener(this@PremiumProFragment, 0))

        // The caption and detail views share the same click code, 2.
        captionView.setOnClickListener(PremiumProClickListener(this@PremiumProFragment, 2))

        detailView.setOnClickListener(PremiumProClickListener(this@PremiumProFragment, 2))

        footerContainer.setOnClickListener(PremiumProClickListener(this@PremiumProFragment, 3))

        subtitleView.setOnClickListener(PremiumProClickListener(this@PremiumProFragment, 4))

        // Logged on every onContentReady call.
        AnalyticsLogger.logEvent(null, "purchase_23_11")
    }

    /**
     * Set by startPurchase and read by the trial status observer to choose between the failure
     * dialog and clearing the loading state.
     */
    var purchaseInProgress = false

    // Formatted price of the first paid pricing phase of the first subscription offer
    fun getPaidPhasePrice(
        details: ProductDetails?
    ): String? = details
        ?.subscriptionOfferDetails
        ?.firstOrNull()
        ?.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros > 0 }
        ?.formattedPrice

    /**
     * Example: with enabled true the current priceDetails value is used; if that value is null,
     * nothing further happens and the loading flag stays unchanged.
     */
    fun startPurchase() {
        AnalyticsLogger.logEvent(null, "Subscribe_X_23_11")
        // A non-null paywall reason with a non-null subtitle logs that subtitle as its own event
        // name.
        billingViewModel.paywallReason?.getSubtitle()?.let { buttonText ->
            AnalyticsLogger.logEvent(null, buttonText)
        }
        purchaseInProgress = true
        billingViewModel
            .apply {
                (if (premiumViewModel.enabled) {
                    billingViewModel.priceDetails
                } else {
                    billingViewModel.productDetails
                })
                .value
                ?.let { productDetails ->
                    premiumViewModel.loading = true
                    // 75 is the data binding id of the loading property
                    premiumViewModel.notifyPropertyChanged(75)
                    val activity = requireActivity()
                    // No billing flow is started without the offer token of the first subscription offer
                    val offerToken =
                        productDetails
                            .subscriptionOfferDetails
                            ?.firstOrNull()
                            ?.offerToken
                            ?: return@let
                    val params =
                        BillingFlowParams
                            .newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams
                                        .newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(offerToken)
                                        .build()
                                )
                            )
                            .build()
                    // Readiness is only logged and the flow is launched in either case; the
                    // wrapper's stored purchase result is reset just before launching.
                    val billingClient = billingClientWrapper.billingClient
                    if (!billingClient.isReady) {
                        Log.e("BillingClient", "launchBillingFlow: BillingClient is not ready")
                    }
                    billingClientWrapper.resetPurchaseResult()
                    billingClient.launchBillingFlow(activity, params)
                }
            }
    }

    private var failedDialogShown = false

    fun showPurchaseFailedDialog() {
        // At most one dialog per fragment instance; without a context it returns before setting
        // the guard, so a later call can still show it.
        if (failedDialogShown) return
        val context = context ?: return
        failedDialogShown = true
        AlertDialogBuilder(context)
            .apply {
                // Not cancelable, so the OK button, which calls navigateBack, is the only way to
                // dismiss it.
                setCancelable(false)
                setTitle(getString(R.string.premium_pro_failed_alert_title))
                setMessage(getString(R.string.premium_pro_failed_alert_msg))
                setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ ->
                    navigateBack()
                }
            }
            .show()
    }


    fun updateTrialInfo() {
        // Example: with enabled true and a title of "7 days", the message becomes
        // free_trial_info_format filled with that text; a null or empty value yields an empty
        // message.
        val duration =
            if (premiumViewModel.enabled) {
                premiumViewModel.title
            } else {
                premiumViewModel.subtitle
            }
        premiumViewModel.message =
            if (duration.isNullOrEmpty().not()) {
                // requireContext throws if the fragment is not attached.
                requireContext().getString(
                    R.string.free_trial_info_format,
                    duration
                )
            } else {
                ""
            }
        // 36 is the data binding id of the message property
        premiumViewModel.notifyPropertyChanged(36)
    }

    companion object {
        private const val TAG = "PremiumProFragment"
    }
}
