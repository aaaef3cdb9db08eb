/*
 * Binds an InfoModalElement to observable fields that a modal overlay layout can display. The init
 * block copies the title, description and button text. It then maps up to three (drawable resource
 * id, caption) pairs from the element's image list into numbered image slots and switches on their
 * visibility flags. Pressing the button removes the overlay fragment through the activity.
 */
package com.jalrezo.homebrew.custom_views.viewmodels

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel

class InfoModalViewModel constructor(activity: MainActivity, view: View, infoModalElement: InfoModalElement) :
    BaseViewModel(activity, view) {
    var title = ObservableField("")
    var description = ObservableField("")
    var buttonText = ObservableField("")

    var imagesVisible = ObservableBoolean(false)
    var image1Visible = ObservableBoolean(false)
    var image2Visible = ObservableBoolean(false)
    var image3Visible = ObservableBoolean(false)

    var image1Text = ObservableField("")
    var image2Text = ObservableField("")
    var image3Text = ObservableField("")

    /**
     * Each slot starts with the ic_export drawable and is replaced only when the list has an entry
     * for that slot.
     */
    var image1Image = ObservableField<Drawable>(activity.getDrawable(R.drawable.ic_export))
    var image2Image = ObservableField<Drawable>(activity.getDrawable(R.drawable.ic_export))
    var image3Image = ObservableField<Drawable>(activity.getDrawable(R.drawable.ic_export))

    fun onButtonClicked() {
        activity.removeOverlayFragment()
    }

    init {
        title.set(infoModalElement.title)
        description.set(infoModalElement.description)
        buttonText.set(infoModalElement.buttonText)

        // A null or empty list leaves every image flag false. Entries past the third are ignored,
        // so a four-item list fills slots 1 to 3 only.
        val imagesList = infoModalElement.images
        if (imagesList != null && imagesList.isNotEmpty()) {
            imagesVisible.set(true)
            if (imagesList.size >= 1) {
                image1Visible.set(true)
                image1Text.set(imagesList[0].second)
                image1Image.set(activity.getDrawable(imagesList[0].first))
            }
            if (imagesList.size >= 2) {
                image2Visible.set(true)
                image2Text.set(imagesList[1].second)
                image2Image.set(activity.getDrawable(imagesList[1].first))
            }
            if (imagesList.size >= 3) {
                image3Visible.set(true)
                image3Text.set(imagesList[2].second)
                image3Image.set(activity.getDrawable(imagesList[2].first))
            }
        }
    }
}
