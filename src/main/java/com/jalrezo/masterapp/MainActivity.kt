/*
 * Runs the app's single-activity screen: it builds the navigation graph, bottom navigation and
 * toolbar, picks the start destination and screen colours from stored settings, and routes view
 * model updates to MainObserverAction handlers through ObserverAdapter. It also runs in-app
 * toasts, grouped per view name in toastsByView. displayToast fades a toast into one of two
 * containers, and hideView fades it out; ToastRemovalListener then detaches the view, while
 * callers drop the entry from the map right away. ToastClickListener closes tapped toasts the same
 * way. Permission results for request codes 1 and 2 are written to the settings store, and a grant
 * applies the device view model's pending group.
 */
package com.jalrezo.masterapp

import app.capture.appConfig
import app.settings.ObserverAdapter
import app.services.ServiceDispatcher
import util.firstBlocking as readBlocking
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import app.di.BaseComponentActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.di.DeferredViewRegistration
import app.di.MainObserverAction
import app.di.MainViewModel
import app.di.NavItemSelectedListener
import app.di.SettingsDialogListener
import app.ui.base.BaseViewModelFragment2
import app.ui.base.ContentProviderSource
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.ui.AppBarConfiguration
import app.navigation.menu.WeakMenuDestinationListener
import app.devices2.DeviceViewModel
import androidx.core.content.ContextCompat
import analytics.PreferenceKeys
import analytics.SettingsRepository
import androidx.datastore.preferences.core.edit
import app.brewing.AppStateAccessor
import com.jalrezo.masterapp.account.AccountViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import app.ui.toast.DetailItem
import app.ui.toast.RecordView
import app.data.model.Project
import app.subscription.SubscriptionViewModel
import util.postDelayed
import android.app.Activity
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainActivity : BaseComponentActivity() {
    /**
     * Each viewModels delegate creates its view model on first access and keeps it across
     * configuration changes for this activity.
     */
    override val viewModel: MainViewModel by viewModels()
    val sharedViewModel: SubscriptionViewModel by viewModels()
    val mainViewModel: DeviceViewModel by viewModels()
    val accountViewModel: AccountViewModel by viewModels()

    /**
     * Assigned in onCreate; openSignUpFlow and onSupportNavigateUp must not run before that, or
     * the lateinit access throws.
     */
    lateinit var navController: NavController

    lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Must hold a repository by the time onCreate reads firstAppStart, or that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataStoreRepository: SettingsRepository

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity reaches STARTED; the result is only logged.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Handle the result
            Log.v(
                "LOG_BLE",
                "result: ${result.resultCode} || ${result.resultCode == Activity.RESULT_OK}"
            )
        }
    /**
     * Resolved lazily because the binding does not exist yet when fields are initialised.
     */
    private val navHostFragment by lazy {
        binding.navHost.getFragment<NavHostFragment>()
    }
    /**
     * Maps a view name to the toasts queued for it; dismissToastsExcept stores toasts with no view
     * name under globalPopupsKey.
     */
    val toastsByView = mutableMapOf<String, MutableList<DetailItem>>()
    val globalPopupsKey = "globalPopups"

    override val layoutResId: Int
        get() = R.layout.activity_main

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun showToast(
        message: String?,
        text: String,
        dismissible: Boolean,
        key: String?,
        onDismiss: (() -> Unit)?
    ) {
        // The work is wrapped in a DeferredViewRegistration runnable; runOnUiThread runs it at
        // once on the main thread and posts it from any other thread.
        runOnUiThread(DeferredViewRegistration(message, this, text, dismissible, onDismiss, key))
    }

    /**
     * Fades out and forgets every toast of one view except those whose key is listed. Example:
     * keys a, b, c with excluding [b] hide a and c and keep b. A toast with a null key never
     * matches, so it is always removed. Nothing happens if the view has no list.
     */
    fun dismissToastsExcept(viewName: String?, excluding: List<String>) {
        val views = toastsByView[viewName ?: globalPopupsKey]
        val toastsToRemove =
            views?.filter { popup -> !excluding.contains(popup.key) } ?: return
        for (toastDetailView in toastsToRemove) {
            hideView(toastDetailView.view)
        }
        // The entries leave the map now, while their views stay attached until the fade-out ends.
        toastsByView[viewName ?: globalPopupsKey]?.removeAll(toastsToRemove)
    }

    fun displayToast(detailItem: DetailItem) {
        // Marking it shown keeps showToastsForView from adding the same view a second time.
        detailItem.shown = true

        val detailItemView = detailItem.view
        detailItemView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        // Dismissible toasts go to customToastContainer and the rest to the non-sticky container;
        // ToastRemovalListener clears both, so either choice is undone on hide.
        val parentView = if (detailItem.dismissible) {
            binding.customToastContainer
        } else {
            binding.activityMainNonStickyToastContainer
        }

        detailItemView.apply {
            this.alpha = 0f
            this.visibility = View.VISIBLE
            // setListener(null) matters: a view's property animator is reused, so a
            // ToastRemovalListener left by an earlier hideView would otherwise detach the view
            // when this fade-in ends.
            this.animate()
                .alpha(1f)
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setListener(null)
        }
        // addView throws if the view still has a parent, so a reused toast view must have been
        // detached by ToastRemovalListener first.
        parentView.addView(detailItem.view)

        // Non-dismissible toasts are removed after 3000 ms. Dismissible ones stay until tapped; a
        // tap on one with an action runs it.
        if (!detailItem.dismissible) {
            lifecycleScope.postDelayed(3000L) { hideView(detailItem.view); toastsByView[detailItem.viewName]?.remove(detailItem) }
        }
        // A non-dismissible toast that has an action also gets the tap handler, so it can be
        // closed before its 3000 ms timer.
        if (detailItem.dismissible || detailItem.onDismiss != null) {
            detailItemView.setOnClickListener(ToastClickListener(detailItem, this))
        }
    }

    /**
     * Switches the app into the sign-up flow. The nested measure graph is made to start at
     * connectFragment, and the graph is assigned again so the controller picks up that change. The
     * sign-up host then opens with signUpFragment as its start screen and connectFragment as its
     * destination.
     */
    fun openSignUpFlow() {
        val navGraph: NavGraph = navController.graph
        (navGraph.findNode(R.id.measure) as? NavGraph)?.setStartDestination(R.id.connectFragment)
        applyScreenColors(R.color.backgroundScreen, R.color.backgroundScreen)
        navController.graph = navGraph
        binding.bottomNav.visibility = View.VISIBLE
        val args = Bundle().apply {
            putInt("startDestinationId", R.id.signUpFragment)
            putInt("destination", R.id.connectFragment)
        }
        navController.navigate(R.id.action_global_signUpFlowHostFragment, args)
    }

    /**
     * The last child of the nav host is taken as the top fragment. A DeviceGroupHostFragment hands over
     * its provider, and any other fragment hands over its own last child. Each falls back to
     * itself when there is nothing under it.
     */
    fun getTopFragment(): BaseViewModelFragment2<*, *>? {
        // The nav host's last child fragment is used as the current screen; it is null if that
        // fragment is not a BaseViewModelFragment2.
        val currentFragment =
            navHostFragment.childFragmentManager.fragments.lastOrNull() as? BaseViewModelFragment2<*, *>
        // Example: a ContentProviderSource whose provider is set yields that provider; with a null
        // provider it yields itself.
        val topFragment = when (currentFragment) {
            is ContentProviderSource -> currentFragment.provider ?: currentFragment
            else -> {
                (currentFragment?.childFragmentManager?.fragments?.lastOrNull() as? BaseViewModelFragment2<*, *>)
                    ?: currentFragment
            }
        }
        return topFragment
    }

    override fun onBackPressed() {
        val count =
            binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments
        if (count.isEmpty()) {
            super.onBackPressed()
        } else {
            // Only the first child fragment is offered the back press. If it is not a
            // BaseViewModelFragment2 or returns false, the default back handling runs.
            val top = (count[0]) as? BaseViewModelFragment2<*, *>
            if (!(top?.onBackPressed() ?: false)) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash theme to hand over
        // correctly.
        installSplashScreen()
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Observers use this activity as lifecycle owner, so they get updates only while it is
        // started and are removed when it is destroyed. Each pairs ObserverAdapter with a
        // MainObserverAction bound to this activity, and the integer picks which handler runs;
        // every code here is different.
        sharedViewModel.billingReady.observe(this, ObserverAdapter(6, MainObserverAction(this, 5)))

        with(mainViewModel) {
            progress.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 6)))
            zeroAdjustmentState.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 7)))
            errors.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 4)))
            timestamp.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 9)))
            devicesList.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 12)))
            connectionStatus.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 13)))
            firmwareUpdate.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 14)))
            calibration.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 15)))
            firmware.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 16)))
            blacklistingInfo.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 18)))
        }
        with(accountViewModel) {
            environment.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 0)))
            progressState.observe(this@MainActivity, ObserverAdapter(6, MainObserverAction(this@MainActivity, 3)))
        }

        // Taken from the nav host fragment in the layout, so the binding must already be inflated.
        navController = binding.navHost.getFragment<NavHostFragment>().navController
        // System Back pops the navigation back stack, so a sheet on top closes alone.
        (navController as NavHostController).setOnBackPressedDispatcher(onBackPressedDispatcher)

        // Read synchronously on the main thread so the graph and colours are settled before the
        // graph is set; true means the intro still has to be shown.
        val wasIntro: Boolean = readBlocking(dataStoreRepository.firstAppStart)
        val navInflater = (navController.navInflater)
        val navGraph = navInflater.inflate(R.navigation.main)
        if (wasIntro) {
            val statusColor =
                if (JalreZoApp.isLabMeister) R.color.topNavigationBarBackground
                else R.color.backgroundScreen
            applyScreenColors(statusColor, R.color.backgroundScreen)
        }

        // Three cases. A fresh start without a connected device starts the measure subgraph at
        // connectFragment. A fresh start with a device uses the measure colours. A restored state
        // outside the intro uses toolbar colours, while a restored state during the intro keeps
        // only the colours chosen above.
        if (!readBlocking<Boolean>(dataStoreRepository.hasConnectedDevice) && savedInstanceState == null) {
            applyScreenColors(R.color.backgroundScreen, R.color.backgroundScreen)
            (navGraph.findNode(R.id.measure) as? NavGraph)?.setStartDestination(R.id.connectFragment)
        } else if (savedInstanceState == null) {
            applyScreenColors(R.color.measureBackground, R.color.measureBackground)
        } else if (!wasIntro) {
            applyScreenColors(
                R.color.topNavigationBarBackground,
                R.color.topNavigationBarBackground
            )
        }

        // Assigned after the start destination change so that change takes effect; with saved
        // state the controller restores its back stack onto this graph.
        navController.graph = navGraph
        // Setup bottom navigation
        val bottomNav = binding.bottomNav
        bottomNav.setOnItemSelectedListener { NavigationUI.onNavDestinationSelected(it, navController) }
        // The listener lives as long as navController, so it holds the bottom bar only weakly.
        val bottomNavReference = WeakReference<NavigationBarView>(bottomNav)
        navController.addOnDestinationChangedListener(
            WeakMenuDestinationListener(bottomNavReference, navController)
        )

        // Navigate to correct startup screen
        if (wasIntro) {
            // On the intro, labMeister opens the onboarding dialog and every other app opens the
            // welcome dialog.
            if (AppStateAccessor.getCurrentApp() == JalreZoApp.labMeister)
                navController.navigate(R.id.action_global_onboardingDialog, Bundle(), null)
            else
                navController.navigate(R.id.action_global_welcomeDialog, Bundle(), null)
        }

        // ActionBar setup
        val topLevelDestination = setOf(
            R.id.measureRootFragment,
            R.id.projectsFragment,
            R.id.toolsListFragment,
            R.id.settingsFragment,
            R.id.welcomeFragment,
            R.id.onboardingFragment,
            R.id.connectFragment,
            R.id.recipesRootFragment
        )
        // Destinations in this set are top-level, so the toolbar shows no Up arrow on them.
        val configBuilder = java.util.HashSet<Int>()
        configBuilder.addAll(topLevelDestination)
        appBarConfiguration = AppBarConfiguration(configBuilder)
        setSupportActionBar(binding.topBar.toolbar)

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        // Setup bottom navigation
        binding.bottomNav.setOnItemSelectedListener(NavItemSelectedListener(this))
        // firstAppStart is read again here; liveData is observed only after the intro is done.
        if (!readBlocking<Boolean>(dataStoreRepository.firstAppStart)) {
            viewModel.liveData.observe(this, ObserverAdapter(6, MainObserverAction(this, 10)))
        }

        // loadInitial runs in the view model's scope, so it is not cancelled by configuration
        // changes.
        if (wasIntro) {
            with(viewModel) {
                viewModelScope.launch {
                    loadInitial()
                }
            }
        }

        WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        val appBar = binding.topBar.appBar
        ViewCompat.setOnApplyWindowInsetsListener(appBar, ServiceDispatcher(5))

        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The badge's initial state comes straight from the stored settingsBadgeVisible value.
        setBottomNavBadge(
            R.id.settings,
            readBlocking(viewModel.dataStoreRepository.settingsBadgeVisible)
        )

        val defaultName = getString(
            R.string.default_batch_name,
            getString(R.string.project_singular)
        )
        val defaultDesc = getString(R.string.default_batch_notes)
        val defaultType = JalreZoApp.appConfig().defaultMeasureType

        // The default project is built from localized strings and the app config's default measure
        // type, and insertProject is called each time onCreate runs.
        val defaultGroup = Project(name = defaultName, notes = defaultDesc, measureType = defaultType)
        with(viewModel) {
            viewModelScope.launch {
                insertProject(defaultGroup)
            }
        }
    }

    /**
     * Request code 1 handles location and 2 handles Bluetooth. Only the first permission's result
     * is checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result means the request was interrupted, so nothing is recorded.
        if (grantResults.isEmpty()) {
            return
        }

        when (requestCode) {
            1 -> {
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        Log.v("PERMISSION", "gps permission granted")

                        // runBlocking waits for the stored flag to be cleared before the pending
                        // group is applied.
                        runBlocking {
                            dataStoreRepository.dataStore.edit { it[PreferenceKeys.userHasDeniedGpsPermissionPermanent] = false }
                        }
                        mainViewModel.applyPendingGroup()
                    }

                    else -> {
                        // After a denial, a false rationale result means the user chose not to be
                        // asked again, so the denial is stored as permanent.
                        val shouldShowRational =
                            shouldShowRequestPermissionRationale(permissions[0])

                        if (!shouldShowRational) {
                            runBlocking {
                                dataStoreRepository.setLocationPermissionDenied()
                            }
                        }
                    }
                }
            }
            2 -> {
                val deny: Int? =
                    if (grantResults.isEmpty()) {
                        null
                    } else {
                        grantResults[0]
                    }

                if (deny != PackageManager.PERMISSION_GRANTED) {
                    Log.v("LOG_BLE", "bluetooth turned OFF")

                    val isShowRationale =
                        shouldShowRequestPermissionRationale(permissions[0])
                    // As with location, only a denial without a rationale prompt is stored; a
                    // plain denial leaves the stored flag unchanged.
                    if (!isShowRationale) {
                        runBlocking {
                            dataStoreRepository.setBluetoothPermissionDenied(true)
                        }
                    }
                } else {
                    Log.v("LOG_BLE", "bluetooth turned ON")
                    mainViewModel.applyPendingGroup()

                    runBlocking {
                        dataStoreRepository.setBluetoothPermissionDenied(false)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        with(viewModel) {
            // Launched in the view model's scope, so clearing logs can finish after the activity
            // stops, until the view model is cleared.
            viewModelScope.launch(io) {
                clearLogs()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val topFragment = getTopFragment()
        // If the top fragment handles the press itself, false is returned and no Up navigation
        // happens.
        if (topFragment?.onBackPressed() == true) return false

        // Otherwise Up navigation follows appBarConfiguration, so top-level destinations fall
        // through to the default handling.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun openMarketPage(app: JalreZoApp) {
        // startActivity throws when no app handles the market scheme, and the catch below retries
        // with the website.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=${app.bundleId}".toUri(),
                )
            )
        } catch (e: Exception) {
            Log.d("MainActivity", "Failed to parse market:// scheme with error: $e")
            // No handler for the market:// scheme; fall back to the Play Store website.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=${app.bundleId}".toUri(),
                )
            )
        }
    }

    /**
     * Fades the toast to transparent over the system short animation time; ToastRemovalListener
     * then detaches it, and that listener stays on the view's animator until displayToast clears
     * it.
     */
    fun hideView(view: RecordView) {
        view.animate()
            .alpha(0f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .setListener(ToastRemovalListener(view, this))
    }

    // Shows or removes the badge on a bottom navigation item.
    fun setBottomNavBadge(menuId: Int, isShowBadge: Boolean) {
        if (isShowBadge) {
            // A badge is created once per menu id and reused by repeated calls.
            binding.bottomNav.getOrCreateBadge(menuId).backgroundColor =
                ContextCompat.getColor(this@MainActivity, R.color.bottomNavigationBadge)
        } else {
            // removeBadge is called even when no badge exists for the id.
            binding.bottomNav.removeBadge(menuId)
        }
    }

    fun setToolbarTitle(title: String) {
        binding.topBar.toolbar.title = title
    }

    /**
     * Only the positive button has an action, a SettingsDialogListener with code 4; the other
     * button just closes the dialog.
     */
    fun showLocationPermissionDialog(message: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.permission))
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.location_util_alert_pos_btn),
                SettingsDialogListener(this, 4)
            )
            .setNegativeButton(getString(R.string.general_alert_ok_btn), null)
            .show()
    }

    /**
     * appbarColor is a colour resource id resolved for both the app bar and status bar, while
     * screenColor is set as the background resource of the coordinator.
     */
    fun applyScreenColors(appbarColor: Int, screenColor: Int) {
        binding.coordinator.setBackgroundResource(screenColor)
        binding.topBar.appBar.setBackgroundColor(
            ContextCompat.getColor(this, appbarColor)
        )
        window.statusBarColor = ContextCompat.getColor(this, appbarColor)
    }

    fun showToastsForView(viewName: String) {
        // First pass: toasts not yet shown are displayed and attached; toasts already shown are
        // skipped, so no view is added twice.
        toastsByView[viewName]?.forEach { toastDetailView ->
            if (!toastDetailView.shown) {
                toastDetailView.shown = true
                this@MainActivity.displayToast(toastDetailView)
            }
        }

        // Second pass: makes every toast of this view visible, including ones displayed earlier.
        toastsByView[viewName]?.forEach { toastDetailView ->
            toastDetailView.view.isVisible = true
        }
    }
}

/**
 * A tap on a sticky toast: runs its action, fades it out and drops it from its view's list. This is
 * the app's own case of the shared ClickHandler, whose other cases belong to list adapters.
 */
class ToastClickListener(private val toast: DetailItem, private val activity: MainActivity) : View.OnClickListener {

    /**
     * The click handler's own fields hold the toast; the clicked view is not used.
     */
    override fun onClick(view: View) {
        // The optional action runs before the view is hidden.
        toast.onDismiss?.invoke()
        activity.hideView(toast.view)
        // The entry leaves the list at once, while the view detaches only when its fade-out ends.
        activity.toastsByView[toast.viewName]?.remove(toast)
    }
}

/**
 * Ends a toast's fade-out: takes its view out of the activity's two toast containers. This is the
 * app's own case of the shared TransitionAnimatorListener, whose other cases are library code.
 */
class ToastRemovalListener(private val view: RecordView, private val activity: MainActivity) : AnimatorListenerAdapter() {

    /**
     * Called by the fade-out that hideView starts.
     */
    override fun onAnimationEnd(animation: Animator) {
        // A view sits in at most one container; removing it from the other does nothing.
        activity.binding.customToastContainer.removeView(view)
        activity.binding.activityMainNonStickyToastContainer.removeView(view)
    }
}
