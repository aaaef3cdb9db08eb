/*
 * Lets the user rename the device with the given address. On construction it loads the stored
 * record in the background. It fills name with the user-set name, or with the device name when no
 * user name is set. Every assignment to name revalidates the text, recolours the activity's
 * secondary text and notifies bindings. The save listener writes the name and navigates back only
 * when the last validation passed.
 */
package com.jalrezo.homebrew.settings.easy_dens.change_name.viewmodels

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.database.databases.AppDatabase

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangeNameViewModel(activity: MainActivity,
                          view: View,
                          var address: String) : BaseViewModel(activity, view) {

    /**
     * Writing this field directly skips validation and change notification; only the name setter
     * keeps inputValid and the colour in step.
     */
    var _name: String? = null

    var name: String?
        get() { return _name }
        set(value) {
            this._name = value
            setValidColor()
            notifyChange()
        }

    /**
     * Changed only by setValidColor; it starts false, so a save before any name arrives does
     * nothing.
     */
    private var inputValid = false
    /**
     * A 30-character name is accepted; a 31-character name fails and raises inputTooLong.
     */
    private var maxNumOfChars = 30
    var inputTooLong: ObservableBoolean = ObservableBoolean(false)

    init {
        getEasyDens()
    }

    fun setValidColor() {
        // Cleared first so that only the too-long branch below leaves the flag raised.
        inputTooLong.set(false)

        if (_name == null) {
            activity.setSecondaryTextColor(ContextCompat.getColor(activity, R.color.fontColor2))
            inputValid = false
        }
        else if (_name!!.isEmpty() == true) {
            activity.setSecondaryTextColor(ContextCompat.getColor(activity, R.color.fontColor2))
            inputValid = false
        }

        else if (_name!!.length > maxNumOfChars) {
            activity.setSecondaryTextColor(ContextCompat.getColor(activity, R.color.fontColor2))
            inputValid = false
            inputTooLong.set(true)
        }

        else {
            // A valid name uses the activity's no-argument overload instead of the fontColor2
            // colour used for invalid input.
            activity.setSecondaryTextColor()
            inputValid = true
        }
    }

    fun getEasyDens() {
        GlobalScope.launch {
            val easyDensRoomDatabase = AppDatabase(activity, "easyDens")
            val easyDensDao = easyDensRoomDatabase.easyDensDao()

            val easyDens = easyDensDao.getByAddress(address)
            easyDens?.let {
                // Assigned on the UI thread so that the setter's recolouring and notifyChange run
                // there; for example, an empty userName with name "Dens" yields "Dens".
                activity.runOnUiThread { name = if (easyDens.userName.isEmpty()) easyDens.name else easyDens.userName }
            }

            // If no record matches, name stays null and inputValid stays false, so Save is
            // ignored.
            easyDensRoomDatabase.close()
        }
    }

    var onSaveClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Null, empty and over-long names all leave inputValid false, so those names are never
            // saved.
            if (!inputValid) return

            // The non-null value is captured here, so the coroutine writes the name as it was at
            // click time.
            _name?.let { nonNullName ->

                GlobalScope.launch {
                    val easyDensRoomDatabase = AppDatabase(activity, "easyDens")
                    val easyDensDao = easyDensRoomDatabase.easyDensDao()
                    easyDensDao.updateUserName(address, nonNullName)
                    easyDensRoomDatabase.close()

                    activity.runOnUiThread { activity.navigateBack() }
                }
            }
        }
    }
}
