/*
 * Builds the list of third-party acknowledgments from two raw resources, adds one fixed entry, and
 * shows each name as a tappable row. The metadata file gives byte ranges into the licenses file,
 * and each range is decoded into that library's license text. Tapping a row sends the whole item
 * to the detail screen as a navigation argument.
 */
package com.jalrezo.masterapp.settings.about

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.settings.about.AcknowledgeListToDetailAction
import app.styles.navigation.StyleSortComparator
import app.ui.base.BaseComposeFragment
import app.ui.components2.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AcknowledgeListFragment : BaseComposeFragment<NoViewModel>() {

  override val viewModel: NoViewModel by viewModels()

  @Composable
  override fun ComposeView() {
    // The whole licenses file is read into a byte array first, and run makes it the receiver, so
    // sliceArray below cuts from it.
    val licenseList: List<AcknowledgmentItem> =
      resources.openRawResource(R.raw.third_party_licenses).readBytes().run {
        resources
          .openRawResource(R.raw.third_party_license_metadata)
          .bufferedReader()
          .useLines { lines ->
            // Each metadata line is "<offset>:<length> <name>", pointing into the licenses file.
            lines.map { library ->
              val (pairString, name) = library.split(" ", limit = 2)
              // Both numbers are parsed with toInt, so a line that is not numeric throws; for
              // example "120:45" gives start 120 and length 45.
              val (startLineNumber, length) = pairString.split(":", limit = 2).map(String::toInt)
              // until excludes its end, so start 120 with length 45 covers bytes 120 through 164.
              val range = startLineNumber.until(startLineNumber + length)
              // The slice is taken on bytes before decoding because the offsets count bytes, not
              // characters.
              val licenseText = sliceArray(range).toString(charset("UTF-8"))
              // Bundled entries get no URL, so the detail screen shows only their name and license
              // text.
              AcknowledgmentItem(name, licenseText, null)
            }.sortedWith(StyleSortComparator()).toList()
          }
      }

    // The fixed entry is appended after sorting, so it always stays at the end of the list.
    val acknowledgments =
      licenseList + listOf(
        AcknowledgmentItem(
          name = "Brewers Association 2023 Beer Style Guidelines (https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/) published by the Brewers Association.",
          licenseText = "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/",
          urlString = "https://www.brewersassociation.org/edu/brewers-association-beer-style-guidelines/"
        )
      )

    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .background(color = colorResource(R.color.backgroundScreen))
    ) {
      items(acknowledgments) { acknowledgment: AcknowledgmentItem ->
        AppText.Label(
          text = acknowledgment.name,
          modifier = Modifier
            .fillMaxWidth()
            .clickable {
              // The item itself is passed as the navigation argument and read back on the detail
              // screen.
              safeNavController?.navigate(
                AcknowledgeListToDetailAction(
                  acknowledgment
                )
              )
            }
            .padding(16.dp)
        )
      }
    }
  }
}
