/*
 * Builds the part of the measure screen where extra custom values are listed, edited and added.
 * AdditionalValuesContent reads the view model's measure options and the app config limits. It
 * draws one ValueRow per option, then AddTypeButton, and it owns the flags that decide which of
 * three dialogs is composed. The dialogs receive those MutableState flags and close themselves by
 * setting them to false, so they appear and disappear only through recomposition of the parent.
 * Edits, additions and deletions all go to the view model, and its updated measure options come
 * back through observeAsState.
 */
package app.measure.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import app.capture.getAppConfig
import app.util.LiveDataUtils
import app.measure.viewmodel.InputableCustomValue

/**
 * Only options whose recordingCustomValue.isDeletable is true count toward the limits, and a null
 * list counts as zero. While the list is null no rows are drawn, but the add button still is. The
 * dialog flags are remembered in this composition, so they survive recomposition but reset if the
 * section leaves the screen.
 */
@Composable
fun HasViewModel.AdditionalValuesContent() {
    val values = viewModel.measureOptions.observeAsState().value
    val customValuesRecorded = values?.count { it.recordingCustomValue.isDeletable } ?: 0
    val maxNonCalculatedValues = JalreZoApp.getAppConfig().maxFreeCustomValues
    val maxValueCount = JalreZoApp.getAppConfig().maxCustomValues

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SectionHeader()
        val dialogShown = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val deleteDialogShown = remember { mutableStateOf(false) }
        val maxAlertShown = remember { mutableStateOf(false) }
        // Holds the value the delete alert acts on. It is set together with the alert flag and
        // stays set until the next long press replaces it.
        val valueToDelete = remember { mutableStateOf<InputableCustomValue?>(null) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(cardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row's long press records its value and opens the delete alert. A divider
            // follows every row, including the last, so the add button is always separated from
            // the list.
            values?.forEach { value ->
                ValueRow(this@AdditionalValuesContent, value, value.valueState) {
                    valueToDelete.value = value
                    deleteDialogShown.value = true
                }
                RowDivider()
            }

            AddTypeButton(
                this@AdditionalValuesContent,
                customValuesRecorded,
                maxValueCount,
                maxNonCalculatedValues,
                dialogShown,
                maxAlertShown
            )

            // Each dialog exists only while its flag is true, and each one clears its own flag to
            // disappear.
            if (dialogShown.value) {
                AdditionalValueDialog(this@AdditionalValuesContent, dialogShown, errorMessage)
            }

            if (maxAlertShown.value) {
                MaxValueAlert(maxAlertShown, maxValueCount)
            }

            if (deleteDialogShown.value) {
                DeleteAlert(this@AdditionalValuesContent, deleteDialogShown, valueToDelete)
            }
        }
    }
}

/**
 * Shows the section title uppercased, in the secondary font colour, with the shared header bottom
 * padding.
 */
@Composable
fun SectionHeader() {
    AppText(
        text = stringResource(R.string.additional_value_section_header).uppercase(),
        style = H2(
            type = AppTextType.headlineSmall,
            color = R.color.fontSecond,
            paddingBottom = headerBottomPadding
        ),
    )
}

/**
 * The pressure unit is read once from the settings LiveData during composition and passed to
 * title(), so the label can depend on the unit. A value with no default type is treated as
 * deletable; otherwise its default type's deletable flag decides. Passing null as onLongClick
 * leaves the row with no long-press action, and the empty onClick makes a tap do nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ValueRow(
    viewModelHolder: HasViewModel,
    value: InputableCustomValue,
    valueInput: MutableState<String?>,
    onDelete: () -> Unit
) {
    val context = LocalContext.current
    val pressureUnit = LiveDataUtils.currentValue(viewModelHolder.viewModel.settings.pressureUnit)
    val valueTitle = value.recordingCustomValue.title(context, pressureUnit)
    val defaultType: RecordingCustomValueDefaultType? = value.recordingCustomValue.defaultType
    val isDeletable = if (defaultType != null) {
        defaultType.deletable
    } else true
    val deleteValue = if (isDeletable) onDelete else null
    Row(
        // A long press deletes the value, unless its default type is not deletable.
        modifier = Modifier
            .combinedClickable(onLongClick = deleteValue, onClick = {})
            .fillMaxWidth()
            .padding(vertical = verticalPadding)
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AppText(text = valueTitle, style = AppTextStyle(color = AppColor.primary))
        FillSpacer()
        TextInput(
            value = valueInput,
            placeholder = "0",
            numbersOnly = true,
            style = AppTextStyle(color = AppColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal
        ) {
            // The callback hands the view model the same value whose valueState the field edits;
            // no text is passed separately.
            viewModelHolder.viewModel.updateValue(value)
        }
    }
}

/**
 * customValuesText is the count of deletable values handed in by the parent, compared against both
 * limits.
 */
@Composable
fun AddTypeButton(
    viewModelHolder: HasViewModel,
    customValuesText: Int,
    maxValues: Int,
    maxNonCalculatedValues: Int,
    dialogShown: MutableState<Boolean>,
    maxAlertShown: MutableState<Boolean>,
) {
    // The checks run in order and the first match wins. With maxValues 10 and
    // maxNonCalculatedValues 3, a signed-in user with 10 values gets the max alert even with
    // premium, with 2 values gets the dialog, and with 3 values and no premium gets true posted to
    // projectNameError. A null current user posts to labelNameError before any count is checked.
    val onClick = {
        val viewModel = viewModelHolder.viewModel
        // Custom values need a signed-in user; past the free ones they need premium.
        if (viewModel.userProvider.currentUser() == null) {
            viewModel.labelNameError.postValue(true)
        } else if (customValuesText >= maxValues) {
            maxAlertShown.value = true
        } else if (LiveDataUtils.currentValue(viewModel.dataStoreRepository.hasPremium) || customValuesText < maxNonCalculatedValues) {
            dialogShown.value = true
        } else {
            viewModel.projectNameError.postValue(true)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has an empty content description, so the text beside it carries the meaning for
        // accessibility.
        Image(
            painter = painterResource(R.drawable.ic_baseline_add_circle),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(R.color.fontGhostSmallButton))
        )
        AppText(
            text = stringResource(R.string.add_type_button_title), style = AppTextStyle(
                weight = AppFontWeight.semiBold,
                color = AppColor.ghost
            )
        )
    }
}

/**
 * The dialog content sets closed to false to ask for a save. On the next recomposition the block
 * below adds the type, then clears dialogShown and errorMessage, which removes this dialog from
 * the parent and discards its remembered state.
 */
@Composable
fun AdditionalValueDialog(
    viewModelHolder: HasViewModel,
    dialogShown: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    // The name and the closed flag are remembered inside the dialog, so each opening starts empty.
    val name = remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(false) }
    val closed = remember { mutableStateOf<Boolean?>(null) }
    // Save hands a non-blank name on as a new value type, at most 15 characters long.
    if (closed.value == false) {
        // Trimming happens before the cut, so "  Depth  " becomes "Depth" and leading spaces do
        // not use up the 15-character limit. A blank name closes the dialog without adding
        // anything.
        if (name.value.isNotBlank()) viewModelHolder.viewModel.addValueType(name.value.trim().take(15))
        dialogShown.value = false
        errorMessage.value = null
    }

    // Dismissing by tapping outside or pressing back closes without saving and clears any error.
    Dialog(onDismissRequest = {
        dialogShown.value = false
        errorMessage.value = null
    }) {
        // The lambda tells AddValueContent whether the input, trimmed and compared without regard
        // to case, equals the name of any RecordingCustomValueDefaultType entry.
        AddValueContent(name, showError, closed, viewModelHolder) { input -> RecordingCustomValueDefaultType.entries.any { it.name.equals(input.trim(), ignoreCase = true) } }
    }
}

/**
 * Confirming deletes the value recorded by the last long press, if there is one, and then closes.
 * Cancelling or dismissing only closes and leaves valueToDelete as it was.
 */
@Composable
fun DeleteAlert(
    viewModelHolder: HasViewModel,
    dialogShown: MutableState<Boolean>,
    valueToDelete: MutableState<InputableCustomValue?>
) {
    Alert(
        title = stringResource(id = R.string.delete_additional_value_alert_title),
        message = stringResource(id = R.string.delete_additional_value_alert_message),
        onDismissRequest = {
            dialogShown.value = false
        },
        confirmButton = {
            AppText(
                text = stringResource(R.string.general_delete),
                modifier = Modifier.clickable {
                    valueToDelete.value?.let {
                        viewModelHolder.viewModel.deleteValue(value = it)
                    }
                    dialogShown.value = false
                }
            )
        },
        dismissButton = {
            AppText(
                text = stringResource(R.string.general_cancel),
                modifier = Modifier.clickable {
                    dialogShown.value = false
                }
            )
        }
    )
}

/**
 * Tells the user the limit was reached, with maxNumber filled into the message format. OK and
 * dismissal both just clear the flag.
 */
@Composable
fun MaxValueAlert(maxAlertShown: MutableState<Boolean>, maxNumber: Int) {
    Alert(
        title = stringResource(id = R.string.add_additional_value_max_alert_title),
        message = stringResource(R.string.add_additional_value_max_alert_message_format, maxNumber),
        onDismissRequest = {
            maxAlertShown.value = false
        },
        confirmButton = {
            AppText(
                text = stringResource(R.string.general_alert_ok_btn),
                modifier = Modifier.clickable {
                    maxAlertShown.value = false
                }
            )
        },
    )
}
