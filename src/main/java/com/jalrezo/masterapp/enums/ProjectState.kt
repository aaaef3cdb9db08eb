/*
 * Project filter states shown as list items with no icon and a localized title.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.Keep

import com.jalrezo.masterapp.R

import model.ItemModel

@Keep
enum class ProjectState : ItemModel {
    all,
    planned,
    fermenting,
    completed;

    override fun icon(context: Context): Drawable? = null

    override fun title(context: Context): String {
        return when (this) {
            // For all, the template is filled by literally replacing "%s" with the plural word,
            // not by format, so any other placeholders stay untouched.
            all -> context.getString(R.string.all_projects)
                .replace("%s", context.getString(R.string.project_plural_inline))

            planned -> context.getString(R.string.planned)
            fermenting -> context.getString(R.string.fermenting)
            completed -> context.getString(R.string.completed)
        }
    }
}
