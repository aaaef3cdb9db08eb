/*
 * Serializable data for an info modal: its texts, optional image-caption pairs and button label.
 */
package com.jalrezo.homebrew.custom_views.viewmodels

import java.io.Serializable
import java.util.ArrayList

class InfoModalElement(
    var title: String, var description: String, var images: ArrayList<Pair<Int, String>>?, var buttonText: String
) : Serializable
