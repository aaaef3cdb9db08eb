/*
 * Hosts the app's single screen: a main frame that shows the top fragment of one of three per-tab
 * stacks, a top bar that fragments fill with a title, back button, start icon and up to three text
 * buttons, an overlay frame for full-screen modal fragments, and a locked loading screen. onCreate
 * seeds each stack with a root fragment and opens the home tab. After that, addFragment pushes
 * onto the active stack, and switchFragments hides currentShownFragment and shows or adds the new
 * stack top. navigateBack and onBackPressed pop in a fixed order: lock first, then overlay, then
 * the stack, then the tab. Permission and Bluetooth enable results are passed on to the listeners
 * of the Bluetooth service, and a small trie logs which words start at each index of a string.
 */
package com.jalrezo.homebrew

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.batches.views.BatchesFragment
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensService
import com.jalrezo.homebrew.bluetooth.views.BluetoothListDevicesFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.custom_views.InfoModalFragment
import com.jalrezo.homebrew.custom_views.NewEasyDensDiscountFragment
import com.jalrezo.homebrew.custom_views.viewmodels.InfoModalElement
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.home.views.HomeFragment
import com.jalrezo.homebrew.iap.IAPManager
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.onboarding.views.WelcomeFragment
import com.jalrezo.homebrew.settings.views.SettingsFragment
import com.jalrezo.homebrew.utils.Conversion
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every fragment the activity shows is a BaseFragment, and the activity calls its show() and
 * hide() alongside the fragment manager's own show, hide and remove.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Set in onCreate, so reading it before the first onCreate throws because of lateinit. A
         * recreated activity overwrites it with the new instance.
         */
        lateinit var instance: MainActivity
    }

    /**
     * Assigned in onCreate from BluetoothEasyDensService.instance(this). The permission and
     * activity-result callbacks below use it to start a scan or to notify its listeners.
     */
    lateinit var bluetoothEasyDensService: BluetoothEasyDensService

    /**
     * Fragment currently visible in the main frame. switchFragments sets it, hideLastFragment
     * hides it, and removeFragment nulls it when it is the one removed. Null means there is
     * nothing to hide on the next switch.
     */
    var currentShownFragment: BaseFragment? = null
    /**
     * True while the overlay frame is visible. addOverlayFragment ignores new overlays while it is
     * set, and navigateBack closes the overlay before touching any stack.
     */
    var overlayFragmentVisible = false
    /**
     * While true, navigateBack returns true without doing anything, so back presses and the up
     * button are swallowed. showLockedLoadingScreen and addOverlayFragment with navigateBackLocked
     * set it.
     */
    var screenLocked = false

    // permission request codes
    var REQUEST_LOCATION_PERMISSION = 1
    /**
     * The location code is matched in onRequestPermissionsResult and the Bluetooth code in
     * onActivityResult. Whoever starts those requests must pass these same values.
     */
    var REQUEST_BLUETOOTH_PERMISSION = 2

    // fragment stacks
    var homeFragmentStack = ArrayList<BaseFragment>()
    /**
     * Each stack's first element is the tab root added in onCreate, and its last element is what
     * the tab shows. Tab reselection and navigateBack only pop while the size is above 1, so each
     * stack keeps its root.
     */
    var batchesFragmentStack = ArrayList<BaseFragment>()
    var settingsFragmentStack = ArrayList<BaseFragment>()
    /**
     * Decides through getActiveStack which stack addFragment, removeFragment, setBackButton and
     * navigateBack work on.
     */
    var activeTab = ACTIVE_TAB.HOME

    /**
     * Order matters here: stale restored fragments are removed before new roots are created, and
     * homeTabClicked runs only after all three stacks hold their roots.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Assigned before anything else in onCreate, so everything later in this method reaches
        // this activity through MainActivity.instance.
        instance = this
        // touch the IAP manager so it gets initialized
        IAPManager

        // create the default batch once
        if (!SharedPreferencesUtil.getIsDefaultBatchCreated(this)) {
            // Runs on GlobalScope, off the main thread, so the database insert does not block
            // startup. The flag is set only after the insert and close finish. If the insert
            // throws, the flag stays false and the next start tries again.
            GlobalScope.launch {
                // Uses applicationContext because the coroutine is not tied to this activity and
                // may outlive it.
                val db = AppDatabase(applicationContext, "project")
                db.projectDao().insert(
                    Project(
                        getString(R.string.default_batch_name), Date().time, 0,
                        getString(R.string.default_batch_notes), 0, 0
                    )
                )
                db.close()
                // Writes the flag back on the UI thread.
                runOnUiThread { SharedPreferencesUtil.setIsDefaultBatchCreated(this@MainActivity, true) }
            }
        }

        bluetoothEasyDensService = BluetoothEasyDensService.instance(this)

        // initialize fragment stacks
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the old fragments into the main
            // frame, but the stacks start empty. commitNow removes those fragments synchronously,
            // so new roots are not added on top of stale copies.
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.activity_main_frame_layout }.forEach { transaction.remove(it) }
            transaction.commitNow()
        }
        // Only the roots are created here. Deeper fragments from before a recreation are not
        // rebuilt.
        homeFragmentStack.add(HomeFragment())
        batchesFragmentStack.add(BatchesFragment())
        settingsFragmentStack.add(SettingsFragment())

        // hide action bar
        supportActionBar?.hide()

        // switch to home tab
        homeTabClicked(null)

        // switch UI to light mode
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // prevent screen lock
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // test calculations
        MeasureResults.vvEthanol(0.9575871825218201, 8.799555778503418)
        MeasureResults.vvEthanolDma(0.9575871825218201, 8.799555778503418)
        MeasureResults.wwEthanol(0.9575871825218201, 8.799555778503418)
        Conversion.densityOfWater(8.799555778503418)

        // The welcome sheet is shown only on the first start. The flag is cleared right after show
        // is requested, so later starts skip it even if the sheet never appeared.
        if (SharedPreferencesUtil.isFirstAppStart()) {
            showBottomSheet(WelcomeFragment())
            SharedPreferencesUtil.setFirstAppStart(false)
        }

        if (SharedPreferencesUtil.getNewEasyDensDiscountCode() == null) {
            // A value from 1 to 3 is chosen once and stored. Later starts keep it, because this
            // branch runs only while the stored value is null.
            val discountCode = (1..3).random()
            SharedPreferencesUtil.setNewEasyDensDiscountCode(discountCode)
        }

        // The unlock modal is meant only for non-premium users who have used either device
        // generation.
        if ((SharedPreferencesUtil.usedEasyDensGenOne || SharedPreferencesUtil.usedEasyDensGenTwo) && !SharedPreferencesUtil.getIsPremiumMember(this)) {
            if (!SharedPreferencesUtil.shownUnlockFeatures) {
                runOnUiThread {
                    // Handler() binds to the main looper here and runs the block 2000 ms later.
                    // The modal's content travels as a Serializable under the key
                    // "infoModalElement".
                    Handler().postDelayed({
                        val fragment = InfoModalFragment()
                        val bundle = Bundle()
                        val infoModalElement = InfoModalElement(
                            getString(R.string.features_unlocked),
                            getString(R.string.features_unlocked_description),
                            arrayListOf(
                                Pair(R.drawable.ic_repeat, getString(R.string.continuous_mode)),
                                Pair(R.drawable.ic_export, getString(R.string.data_export)),
                            ), getString(R.string.got_it_ex_mark)
                        )
                        bundle.putSerializable("infoModalElement", infoModalElement)
                        fragment.arguments = bundle
                        addOverlayFragment(fragment)
                    }, 2000)
                }
                // Set at once rather than when the modal appears. The modal is offered once, even
                // if the activity goes away before the 2 s delay ends.
                SharedPreferencesUtil.shownUnlockFeatures = true
            }
        }

        // (1..10).random() <= 2 passes for 2 of 10 values, so roughly one start in five. If this
        // discount overlay appears at 1 s and is still open at 2 s, addOverlayFragment returns
        // early and the unlock modal above is dropped.
        if ((1..10).random() <= 2 && SharedPreferencesUtil.usedEasyDensGenOne) {
            if (!SharedPreferencesUtil.usedEasyDensGenTwo) {
                runOnUiThread {
                    Handler().postDelayed({
                        addOverlayFragment(NewEasyDensDiscountFragment())
                    }, 1000)
                }
            }
        }
    }

    /**
     * Logging to console
     *
     * @param text to be logged
     */
    fun print(text: String) {
        // Every message goes to logcat at debug level under the tag "MESACALC".
        Log.d("MESACALC", text)
    }

    /**
     * FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the user has turned haptic
     * feedback off in system settings.
     */
    fun haptic() {
        window.decorView.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    /**
     * Set status bar color
     * @param color resId of color
     */
    fun setStatusBarColor(color: Int) {
        // color is a color resource id, resolved through ContextCompat.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added and the translucent flag cleared so that
        // statusBarColor takes effect. runOnUiThread lets background threads call this.
        runOnUiThread {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = ContextCompat.getColor(this@MainActivity, color)
            }
        }
    }

    /**
     * Make the status bar transparent and set the window background drawable
     * @param drawable resId of drawable
     */
    fun setStatusBarDrawable(drawable: Int) {
        // The status bar is made transparent so the window background drawable shows behind it.
        // drawable is a drawable resource id.
        runOnUiThread {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = ContextCompat.getColor(this@MainActivity, android.R.color.transparent)
                setBackgroundDrawableResource(drawable)
            }
        }
    }

    /**
     * The safe calls make this a no-op when the layout lacks these views. runOnUiThread lets
     * background callers use it.
     */
    fun hideActionBar() {
        runOnUiThread {
            findViewById<View>(R.id.activity_main_top_nav_bar)?.visibility = View.GONE
            findViewById<View>(R.id.activity_main_top_nav_bar_shadow)?.visibility = View.GONE
        }
    }

    fun showActionBar() {
        runOnUiThread {
            findViewById<View>(R.id.activity_main_top_nav_bar)?.visibility = View.VISIBLE
            findViewById<View>(R.id.activity_main_top_nav_bar_shadow)?.visibility = View.VISIBLE
        }
    }

    /**
     * A null text clears the title.
     */
    fun title(text: String?) {
        runOnUiThread {
            findViewById<TextView>(R.id.custom_top_navigation_bar_title_tv)?.text = text
        }
    }

    /** The word a top bar button shows for the icon its caller names; ic_close is the start icon's Cancel. */
    private fun iconWord(icon: Int) = getString(
        when (icon) {
            // Any icon id not listed here, not just ic_close, produces the cancel word. For
            // example, passing R.drawable.ic_repeat to showStartIcon shows legacy_cancel.
            R.drawable.ic_more -> R.string.legacy_more
            R.drawable.ic_export -> R.string.project_detail_all_rec_export
            R.drawable.ic_edit -> R.string.project_detail_edit
            R.drawable.ic_delete_outline -> R.string.general_delete
            R.drawable.ic_move -> R.string.legacy_move
            else -> R.string.legacy_cancel
        }
    )

    /**
     * The button is a TextView that shows the word iconWord maps from icon, not an image. Each
     * call resets the color to the default accent, undoing changePrimaryIconButtonColor. A null
     * listener leaves any earlier listener in place.
     */
    fun showPrimaryIconButton(icon: Int, clickListener: View.OnClickListener?) {
        findViewById<LinearLayout>(R.id.custom_top_navigation_icons_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_first_icon_btn_iv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_first_icon_btn_iv).setTextColor(
            ContextCompat.getColor(this, R.color.jalreZoRed)
        )
        findViewById<TextView>(R.id.custom_top_navigation_first_icon_btn_iv).text = iconWord(icon)
        clickListener?.let {
            findViewById<TextView>(R.id.custom_top_navigation_first_icon_btn_iv).setOnClickListener(clickListener)
        }
    }

    /**
     * Expects a resolved color int, not a resource id as in setStatusBarColor.
     */
    fun changePrimaryIconButtonColor(color: Int) {
        findViewById<TextView>(R.id.custom_top_navigation_first_icon_btn_iv).setTextColor(color)
    }

    fun hidePrimaryIconButton() {
        findViewById<TextView>(R.id.custom_top_navigation_first_icon_btn_iv).visibility = View.GONE
    }

    /**
     * Same as showPrimaryIconButton, but for the second slot. A null listener keeps the old one.
     */
    fun showSecondaryIconButton(icon: Int, clickListener: View.OnClickListener?) {
        findViewById<LinearLayout>(R.id.custom_top_navigation_icons_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_second_icon_btn_iv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_second_icon_btn_iv).setTextColor(
            ContextCompat.getColor(this, R.color.jalreZoRed)
        )
        findViewById<TextView>(R.id.custom_top_navigation_second_icon_btn_iv).text = iconWord(icon)
        clickListener?.let {
            findViewById<TextView>(R.id.custom_top_navigation_second_icon_btn_iv).setOnClickListener(clickListener)
        }
    }

    fun changeSecondaryIconButtonColor(color: Int) {
        findViewById<TextView>(R.id.custom_top_navigation_second_icon_btn_iv).setTextColor(color)
    }

    fun hideSecondayIconButton() {
        findViewById<TextView>(R.id.custom_top_navigation_second_icon_btn_iv).visibility = View.GONE
    }

    /**
     * Same as showPrimaryIconButton, but for the third slot. A null listener keeps the old one.
     */
    fun showThirdIconButton(icon: Int, clickListener: View.OnClickListener?) {
        findViewById<LinearLayout>(R.id.custom_top_navigation_icons_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_third_icon_btn_iv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_third_icon_btn_iv).setTextColor(
            ContextCompat.getColor(this, R.color.jalreZoRed)
        )
        findViewById<TextView>(R.id.custom_top_navigation_third_icon_btn_iv).text = iconWord(icon)
        clickListener?.let {
            findViewById<TextView>(R.id.custom_top_navigation_third_icon_btn_iv).setOnClickListener(clickListener)
        }
    }

    fun changeThirdIconButtonColor(color: Int) {
        findViewById<TextView>(R.id.custom_top_navigation_third_icon_btn_iv).setTextColor(color)
    }

    fun hideThirdIconButton() {
        findViewById<TextView>(R.id.custom_top_navigation_third_icon_btn_iv).visibility = View.GONE
    }


    /**
     * Hides the container and all three slots. Any show*IconButton call makes the container
     * visible again.
     */
    fun hideAllIconButtons() {
        findViewById<LinearLayout>(R.id.custom_top_navigation_icons_container).visibility = View.GONE
        hidePrimaryIconButton()
        hideSecondayIconButton()
        hideThirdIconButton()
    }

    /**
     * Unlike the icon buttons, this always replaces the listener and resets the color to
     * topNavigationBarItemColor.
     */
    fun showSecondaryText(text: String, clickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.custom_top_navigation_secondary_btn_tv).setTextColor(
            ContextCompat.getColor(
                this, R.color.topNavigationBarItemColor
            )
        )
        findViewById<TextView>(R.id.custom_top_navigation_secondary_btn_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_secondary_btn_tv).text = text
        findViewById<TextView>(R.id.custom_top_navigation_secondary_btn_tv).setOnClickListener(clickListener)
    }

    /**
     * INVISIBLE keeps the view's space in the bar, unlike the GONE used for the icon buttons.
     * runOnUiThread lets background callers use it.
     */
    fun hideSecondaryText() {
        runOnUiThread {
            findViewById<TextView>(R.id.custom_top_navigation_secondary_btn_tv).visibility = View.INVISIBLE
        }
    }

    /**
     * The default is evaluated at each call, so calling with no argument restores
     * topNavigationBarItemColor.
     */
    fun setSecondaryTextColor(color: Int = ContextCompat.getColor(this, R.color.topNavigationBarItemColor)) {
        findViewById<TextView>(R.id.custom_top_navigation_secondary_btn_tv).setTextColor(color)
    }

    /**
     * Back navigation stays swallowed through screenLocked until hideLockedLoadingScreen runs.
     */
    fun showLockedLoadingScreen(text: String) {
        screenLocked = true
        findViewById<View>(R.id.activity_main_locked_loading_screen).visibility = View.VISIBLE
        findViewById<View>(R.id.activity_main_locked_loading_screen)
            .findViewById<TextView>(R.id.custom_locked_loading_screen_tv).visibility = View.VISIBLE
        findViewById<View>(R.id.activity_main_locked_loading_screen)
            .findViewById<TextView>(R.id.custom_locked_loading_screen_tv).text = text
    }

    /**
     * Appends "%", so callers pass only the number. For example, "42" shows "42%".
     */
    fun setLockedLoadingScreenProgress(text: String) {
        findViewById<View>(R.id.activity_main_locked_loading_screen)
            .findViewById<TextView>(R.id.custom_locked_loading_screen_progress_tv).visibility = View.VISIBLE
        findViewById<View>(R.id.activity_main_locked_loading_screen)
            .findViewById<TextView>(R.id.custom_locked_loading_screen_progress_tv).text = text + "%"
    }

    /**
     * Clears the progress text so the next showLockedLoadingScreen does not show a stale
     * percentage, then hides the whole screen.
     */
    fun hideLockedLoadingScreen() {
        screenLocked = false
        findViewById<View>(R.id.activity_main_locked_loading_screen)
            .findViewById<TextView>(R.id.custom_locked_loading_screen_tv).visibility = View.GONE
        findViewById<View>(R.id.activity_main_locked_loading_screen)
            .findViewById<TextView>(R.id.custom_locked_loading_screen_progress_tv).visibility = View.VISIBLE
        findViewById<View>(R.id.activity_main_locked_loading_screen)
            .findViewById<TextView>(R.id.custom_locked_loading_screen_progress_tv).text = ""
        findViewById<View>(R.id.activity_main_locked_loading_screen).visibility = View.GONE
    }

    fun showListOfBLEDevices(listOfDevices: ArrayList<String>) {
        try {
            val bottomSheet = BluetoothListDevicesFragment()
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * show can throw IllegalStateException once the activity state is saved. The exception is
     * dropped, and the sheet then simply does not appear.
     */
    fun showBottomSheet(fragment: BottomSheetDialogFragment) {
        try {
            fragment.show(supportFragmentManager, fragment.tag)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * After dismissing, calls show() on the current main fragment, if there is one. Any exception
     * from either call is dropped.
     */
    fun closeBottomSheet(fragment: BottomSheetDialogFragment) {
        try {
            fragment.dismiss()
            currentShownFragment?.show()
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * The back button is visible only when the active stack is deeper than its root. For example,
     * [Home, A] shows it and [Home] hides it.
     */
    fun setBackButton() {
        if (getActiveStack().size > 1) {
            findViewById<TextView>(R.id.custom_top_navigation_bar_back_btn_iv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.custom_top_navigation_bar_back_btn_iv).visibility = View.GONE
        }
    }

    fun hideBackButton() {
        findViewById<TextView>(R.id.custom_top_navigation_bar_back_btn_iv).visibility = View.GONE
    }

    /**
     * Passing a null listener clears the click handler, because setOnClickListener(null) removes
     * it.
     */
    fun showStartIcon(icon: Int, clickListener: View.OnClickListener?) {
        findViewById<TextView>(R.id.custom_top_navigation_bar_start_icon_iv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.custom_top_navigation_bar_start_icon_iv).text = iconWord(icon)
        findViewById<TextView>(R.id.custom_top_navigation_bar_start_icon_iv).setOnClickListener(clickListener)
    }

    fun hideStartIcon() {
        findViewById<TextView>(R.id.custom_top_navigation_bar_start_icon_iv).visibility = View.GONE
    }

    /**
     * The view parameter is unused, and onCreate calls this with null. Reselecting home with a
     * deeper stack pops to the root: with [Home, A, B], B and then A are removed and Home is shown
     * with the back animation. Otherwise the tab's current top is shown without animation, and its
     * depth is kept.
     */
    fun homeTabClicked(view: View?) {
        Analytics.logEvent(Constants.Firebase.Tracking.BOTTOM_NAV_HOME, null)
        if (activeTab == ACTIVE_TAB.HOME && homeFragmentStack.size > 1) {
            while (homeFragmentStack.size > 1) {
                // removeFragment pops from the active stack, which is the home stack here because
                // activeTab is already HOME.
                removeFragment(homeFragmentStack.last())
            }
            // removeFragment nulled currentShownFragment when it removed the visible fragment, so
            // nothing is hidden here and the root is shown.
            switchFragments(forward = false, animate = true)
            return
        }

        activeTab = ACTIVE_TAB.HOME
        switchTabUI()
        switchFragments(forward = true, animate = false)
    }

    /**
     * Same flow as homeTabClicked, for the batches stack. Switching from another tab to batches
     * with [Batches, X] shows X, not the root.
     */
    fun batchesTabClicked(view: View?) {
        Analytics.logEvent(Constants.Firebase.Tracking.BOTTOM_NAV_BATCHES, null)
        if (activeTab == ACTIVE_TAB.BATCHES && batchesFragmentStack.size > 1) {
            while (batchesFragmentStack.size > 1) {
                removeFragment(batchesFragmentStack.last())
            }
            switchFragments(forward = false, animate = true)
            return
        }

        activeTab = ACTIVE_TAB.BATCHES
        switchTabUI()
        switchFragments(forward = true, animate = false)
    }

    /**
     * Same flow as homeTabClicked, for the settings stack.
     */
    fun settingsTabClicked(view: View?) {
        Analytics.logEvent(Constants.Firebase.Tracking.BOTTOM_NAV_SETTINGS, null)
        if (activeTab == ACTIVE_TAB.SETTINGS && settingsFragmentStack.size > 1) {
            while (settingsFragmentStack.size > 1) {
                removeFragment(settingsFragmentStack.last())
            }
            switchFragments(forward = false, animate = true)
            return
        }

        activeTab = ACTIVE_TAB.SETTINGS
        switchTabUI()
        switchFragments(forward = true, animate = false)
    }

    /**
     * Greys every tab first, then colors only the active one, so exactly one tab is highlighted.
     * The posted block applies the enabled color to the icon again on a later message-loop pass.
     */
    private fun switchTabUI() {
        val grey = ContextCompat.getColor(this, R.color.bottomNavigationItemDisabledColor)
        val colored = ContextCompat.getColor(this, R.color.bottomNavigationItemEnabledColor)

        // make all tabs grey
        findViewById<ImageView>(R.id.activity_main_bottom_nav_measurement_iv).setColorFilter(grey)
        findViewById<TextView>(R.id.activity_main_bottom_nav_measurement_tv).setTextColor(grey)

        findViewById<ImageView>(R.id.activity_main_bottom_nav_batches_iv).setColorFilter(grey)
        findViewById<TextView>(R.id.activity_main_bottom_nav_batches_tv).setTextColor(grey)

        findViewById<ImageView>(R.id.activity_main_bottom_nav_settings_iv).setColorFilter(grey)
        findViewById<TextView>(R.id.activity_main_bottom_nav_settings_tv).setTextColor(grey)

        if (activeTab == ACTIVE_TAB.HOME) {
            findViewById<ImageView>(R.id.activity_main_bottom_nav_measurement_iv).setColorFilter(colored)

            findViewById<ImageView>(R.id.activity_main_bottom_nav_measurement_iv).post {
                findViewById<ImageView>(R.id.activity_main_bottom_nav_measurement_iv).setColorFilter(
                    ResourcesCompat.getColor(
                        this.resources, R.color.bottomNavigationItemEnabledColor, null
                    )
                )
            }

            findViewById<TextView>(R.id.activity_main_bottom_nav_measurement_tv).setTextColor(colored)
        }
        if (activeTab == ACTIVE_TAB.BATCHES) {
            findViewById<ImageView>(R.id.activity_main_bottom_nav_batches_iv).setColorFilter(colored)

            findViewById<ImageView>(R.id.activity_main_bottom_nav_batches_iv).post {
                findViewById<ImageView>(R.id.activity_main_bottom_nav_batches_iv).setColorFilter(
                    ResourcesCompat.getColor(
                        this.resources, R.color.bottomNavigationItemEnabledColor, null
                    )
                )
            }

            findViewById<TextView>(R.id.activity_main_bottom_nav_batches_tv).setTextColor(colored)
        }
        if (activeTab == ACTIVE_TAB.SETTINGS) {
            findViewById<ImageView>(R.id.activity_main_bottom_nav_settings_iv).setColorFilter(colored)

            findViewById<ImageView>(R.id.activity_main_bottom_nav_settings_iv).post {
                findViewById<ImageView>(R.id.activity_main_bottom_nav_settings_iv).setColorFilter(
                    ResourcesCompat.getColor(
                        this.resources, R.color.bottomNavigationItemEnabledColor, null
                    )
                )
            }

            findViewById<TextView>(R.id.activity_main_bottom_nav_settings_tv).setTextColor(colored)
        }
    }

    /**
     * Hides the current fragment in one transaction, then shows the active stack's top in another.
     * Forward with animate uses enter/exit, back with animate uses pop_enter/pop_exit, and no
     * animate uses none. commitAllowingStateLoss avoids a crash after state is saved, but such a
     * change can be lost on restore. Only a fragment that is already added gets a show() call.
     */
    private fun switchFragments(forward: Boolean = true, animate: Boolean = true) {
        hideLastFragment(forward, animate)

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = getActiveStack().last()

        // custom animations
        if (forward && animate) {
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit)
        } else if (animate) {
            transaction.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit)
        }

        currentShownFragment = fragment

        // A fragment that is already added is only shown, so switching tabs keeps its view and
        // state. A new fragment is added to the main frame.
        if (fragment.isAdded) {
            transaction.show(fragment)
            fragment.show()
        } else {
            transaction.add(R.id.activity_main_frame_layout, fragment)
        }
        transaction.commitAllowingStateLoss()

        setBackButton()
    }

    /**
     * The fragment should belong to the active stack. ArrayList.remove leaves the list unchanged
     * when the fragment is absent, while the fragment manager still removes it.
     */
    private fun removeFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit)
        transaction.remove(fragment).commitAllowingStateLoss()
        getActiveStack().remove(fragment)
        fragment.hide()
        // A removed fragment has no view left to hide in the next switch.
        if (currentShownFragment == fragment) currentShownFragment = null
    }

    /**
     * Does nothing when no fragment is current, for example on the first switch or after
     * removeFragment cleared it.
     */
    private fun hideLastFragment(forward: Boolean = true, animate: Boolean = true) {
        if (currentShownFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()

            // custom animations
            if (forward && animate) {
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit)
            } else if (animate) {
                transaction.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit)
            }

            transaction.hide(currentShownFragment!!)
            transaction.commitAllowingStateLoss()
            currentShownFragment!!.hide()
        }
    }

    /**
     * Each tab maps to its own stack, and home is also the starting value.
     */
    private fun getActiveStack(): ArrayList<BaseFragment> {
        var stack = homeFragmentStack
        if (activeTab == ACTIVE_TAB.HOME) stack = homeFragmentStack
        if (activeTab == ACTIVE_TAB.BATCHES) stack = batchesFragmentStack
        if (activeTab == ACTIVE_TAB.SETTINGS) stack = settingsFragmentStack
        return stack
    }

    /**
     * Returns false only when the home tab is at its root, with no lock and no overlay, so
     * onBackPressed falls back to the default behaviour. Every other case returns true. For
     * example, with settings at [Settings], back switches to the home tab instead of leaving the
     * app.
     */
    fun navigateBack(view: View? = null): Boolean {
        if (screenLocked) return true

        if (overlayFragmentVisible) {
            // overlay fragment on top
            switchFragments(forward = false, animate = false)
            removeOverlayFragment()
        } else if (getActiveStack().size > 1) {
            // more then 1 fragment on stack remove last
            removeFragment(getActiveStack().last())
            switchFragments(forward = false, animate = true)
        } else {
            // only 1 fragment on stack on main navigation
            if (activeTab == ACTIVE_TAB.HOME) {
                // fragment on home (exit app)
                return false
            } else {
                // any other fragment
                homeTabClicked(null)
            }
        }
        return true
    }

    /**
     * The fragment joins whichever tab is active, and it is shown with the forward animation.
     */
    fun addFragment(fragment: BaseFragment) {
        getActiveStack().add(fragment)
        switchFragments(forward = true, animate = true)
    }

    /**
     * The up button goes through navigateBack, and it is reported as handled even when
     * navigateBack returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back presses are handled by navigateBack, and the default behaviour runs only when it
     * declines.
     */
    override fun onBackPressed() {
        if (!navigateBack()) super.onBackPressed()
    }

    /**
     * Ignored while another overlay is visible. replace swaps out any fragment left in the overlay
     * frame. navigateBackLocked set to true makes back presses do nothing until
     * removeOverlayFragment runs.
     */
    fun addOverlayFragment(fragment: BaseFragment, navigateBackLocked: Boolean = false) {
        if (overlayFragmentVisible) return
        screenLocked = navigateBackLocked
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.activity_main_complete_overlay_frame_layout, fragment)
        transaction.commitAllowingStateLoss()
        findViewById<FrameLayout>(R.id.activity_main_complete_overlay_frame_layout).visibility = View.VISIBLE
        overlayFragmentVisible = true
    }

    /**
     * The overlay fragment itself is not removed here; the frame is only hidden, and the next
     * addOverlayFragment replaces it. screenLocked is cleared whatever set it, including
     * showLockedLoadingScreen.
     */
    fun removeOverlayFragment() {
        screenLocked = false
        overlayFragmentVisible = false
        findViewById<FrameLayout>(R.id.activity_main_complete_overlay_frame_layout).visibility = View.INVISIBLE
        switchFragments(forward = false, animate = false)
    }

    /**
     * An empty grantResults, as when a request is interrupted, ends handling here. Only the first
     * permission and result are checked. Denial without a rationale on API 23 and above is stored
     * as permanent, then every service listener is notified.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size <= 0) return

        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSION", "gps permission granted")
                SharedPreferencesUtil.setUserHasDeniedGPSPermissionPermanent(false)
                bluetoothEasyDensService.scan(true)
            } else {
                if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(
                        permissions[0]
                    )
                ) {
                    SharedPreferencesUtil.setUserHasDeniedGPSPermissionPermanent(true)
                }
                Log.v("PERMISSION", "gps permission not granted")
                for (bedsi in bluetoothEasyDensService.bluetoothEasyDensServiceInterfaces) {
                    bedsi.onPermissionDenied()
                }
            }
        }
    }

    /**
     * Any result other than RESULT_CANCELED counts as Bluetooth turned on and starts a scan. A
     * cancel notifies every service listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // bluetooth permission
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION) {
            if (resultCode != RESULT_CANCELED) {
                Log.v("BLUETOOTH", "bluetooth turned ON")
                bluetoothEasyDensService.scan(true)
            } else {
                Log.v("BLUETOOTH", "bluetooth turned OFF")
                for (bedsi in bluetoothEasyDensService.bluetoothEasyDensServiceInterfaces) {
                    bedsi.bluetoothTurnedOff()
                }
            }
        }
    }

    /**
     * Builds a trie from smallStrings, then walks it from every index of bigString. Each walk
     * costs at most the length of the longest word. For example, "abc" with ["ab", "bc"] logs
     * index 0 and then index 1; index 2 stops at once because no word starts with 'c'.
     */
    fun multiStringSearch(bigString: String, smallStrings: List<String>): List<Boolean> {
        val trie = Trie()
        for (str in smallStrings) {
            trie.insert(str)
        }

        for (i in bigString.indices) {
            findStringIn(bigString, i, trie)
        }

        // matches are only logged, the result is always empty
        return emptyList()
    }

    /**
     * Follows the trie from idx and stops at the first letter that has no child. It logs at every
     * node that ends a word, so with "a" and "ab" inserted, "ab" at idx 0 logs twice. The root is
     * never checked, so an empty string inserted into the trie is never reported.
     */
    fun findStringIn(bigString: String, idx: Int, trie: Trie) {
        var curr = trie.root
        for (i in idx until bigString.length) {
            val letter = bigString[i]
            if (curr.children[letter] == null) break
            curr = curr.children[letter]!!

            if (curr.children.containsKey(trie.endSymbol)) {
                print("trie contains string starting from $idx\n")
            }
        }

        ArrayList<Int>().getOrNull(1)
    }

    /**
     * A word end is marked by an endSymbol key in the node reached by its last letter.
     */
    class Trie {

        val root = TrieNode()
        val endSymbol = '*'

        fun insert(string: String) {
            var curr = root
            for (letter in string) {
                if (curr.children[letter] == null) {
                    curr.children[letter] = TrieNode()
                }
                curr = curr.children[letter]!!
            }
            // The value is null because only the key's presence marks a word end. That is why
            // findStringIn uses containsKey instead of a null check.
            curr.children[endSymbol] = null
        }
    }

    /**
     * Maps each next letter to its child node. A value is null only under the end marker.
     */
    class TrieNode {
        val children = mutableMapOf<Char, TrieNode?>()
    }
}
