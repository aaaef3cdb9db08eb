/*
 * Sets a tab's label and, when a drawable is given, replaces the tab's view with an inflated
 * layout that shows the same text next to the image.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalrezo.masterapp.AppResources
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setTabContent(text: String, @DrawableRes drawableRes: Int?, context: Context) {
    this.text = text

    // With no drawable only the tab text is set, and any custom view already on the tab stays.
    if (drawableRes != null) {
        val layout = LayoutInflater.from(context).inflate(
            AppResources.layout.item_view_tab_layout_image,
            null,
            false
        )
        // A missing image or text child throws with that view's resource name.
        val imageView = ViewBindings.findChildViewById<ImageView>(layout, AppResources.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(AppResources.id.image)
            )
        val textView = ViewBindings.findChildViewById<TextView>(layout, AppResources.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(AppResources.id.text)
            )

        textView.text = text
        imageView.setImageDrawable(
            AppCompatResources.getDrawable(context, drawableRes)
        )
        // The cast requires the inflated layout's root to be a ConstraintLayout.
        customView = layout as ConstraintLayout
    }
}
