/*
 * Renders the list of recording types, lets the user pick one, and lets them add or delete custom
 * types. typesContent observes the view model's types and draws each entry with typeItem. It also
 * remembers MutableState flags that decide which sheet or dialog is shown, and hands those flags
 * to the child composables, which set them to open or close themselves. A row click goes to
 * onTypeClicked, while a long click on a custom row stores that row and raises the delete alert.
 * The add button checks the custom-type count before opening the add sheet, whose save path fills
 * newTypeName and runs LabelSaveAction.
 */
package app.measure.ui

import app.measure.viewmodel.SelectableRecordingLabel
import com.jalrezo.masterapp.data.model.local.RecordingLabel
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * Shows one type row, styled by its selection state, where a tap selects the type and a long click
 * hands the row to onSelect.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun typeItem(
    viewModel: HasViewModel,
    item: SelectableRecordingLabel,
    onSelect: () -> Unit
) {
    val title = item.recordingLabel.title
    // A label counts as a default type whenever defaultType is set, and as custom when it is null.
    val isDefault = item.recordingLabel.defaultType != null
    // Default types cannot be removed, so only custom types get a long-click action
    val actionComposable = if (isDefault) null else onSelect
    // Selected rows are drawn semi-bold in the ghost colour, and all other rows in the standard
    // weight and primary colour.
    val textStyle = when {
        item.isSelected -> LabelStyle(fontWeight = AppStyles.semiBold, color = AppTextColors.ghost)
        else -> LabelStyle(fontWeight = AppStyles.standard, color = AppTextColors.primary)
    }
    AppText(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = actionComposable,
                onClick = {
                    viewModel.viewModel.onTypeClicked(item)
                }
            )
            .padding(
                horizontal = FormComponents.horizontalPadding,
                vertical = FormComponents.verticalPadding
            ),
        style = textStyle
    )
}

@Composable
fun HasViewModel.typesContent(showAddDialog: Boolean) {
    val types by viewModel.types.observeAsState()
    // Only labels without a defaultType are counted, so three defaults plus two custom labels give
    // 2, and a list that has not yet loaded gives 0.
    val customCount = types?.count { it.recordingLabel.defaultType == null } ?: 0
    // These flags are remembered so they survive recomposition, and the child composables below
    // read and reset them.
    val showAlert = remember { mutableStateOf(false) }
    val newTypeName = remember { mutableStateOf<String?>(null) }
    val showMaxTypesAlert = remember { mutableStateOf(false)}
    val showFgogDeleteAlert = remember { mutableStateOf(false)}
    val showTypeToDelete = remember { mutableStateOf<SelectableRecordingLabel?> (null)}

Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(8.dp)
) {
    customTypePlaceholder()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(AppDimens.cornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // While the observed list is still null, no rows are drawn.
        types?.forEachIndexed { index, type ->
            typeItem(
                viewModel = this@typesContent,
                item = type,
                onSelect = {
                    showTypeToDelete.value = type
                    showFgogDeleteAlert.value = true
                })
            // Spacers go only between rows, so four rows get three spacers and none follows the
            // last one.
            if (types?.lastIndex != index) {FormComponents.VerticalSpacer()}
            }

        // showAddDialog controls only whether the add button appears, and the sheets and alerts
        // below still depend on their own flags.
        if (showAddDialog) {
            FormComponents.VerticalSpacer()
            showAddTypeButton(this@typesContent, customCount, showAlert, showMaxTypesAlert)
        }
        if(showAlert.value) {
            showAddTypeSheet(this@typesContent, showAlert, newTypeName)
        }
        if(showMaxTypesAlert.value){
            // The full package path is needed because the local val showMaxTypesAlert hides the
            // function of the same name.
            app.measure.ui.showMaxTypesAlert(showMaxTypesAlert)
        }
        if (showFgogDeleteAlert.value) {
            showDeleteTypeAlert(this@typesContent, showFgogDeleteAlert, showTypeToDelete)
        }

        // This flag belongs to the view model rather than to local state, so the override alert
        // can appear whatever the local flags hold.
        if (viewModel.showFgogOverride.value) {
            showFgogOverrideAlert(this@typesContent)
        }
    }
}
}

@Composable
fun showAddTypeSheet (
    viewModel: HasViewModel,
    showAlert: MutableState<Boolean>,
    newTypeName: MutableState<String?>
) {
    val showError = remember {
        mutableStateOf(false)
    }
    // The dismiss lambda is keyed on both states and clears both of them, so a later open starts
    // with no leftover name.
    val onDismiss = remember(showAlert, newTypeName) {
        {
            showAlert.value = false
            newTypeName.value = null
        }
    }

    // The entered name is handed on once the form closes with Save.
    val name = remember { mutableStateOf(newTypeName.value ?: "") }
    // The null value means the form is still open, and the save below runs only after this has
    // been set to false.
    val closed = remember { mutableStateOf<Boolean?>(null) }
    if (closed.value == false) {
        // A blank or whitespace-only entry becomes null instead of being passed on as an empty
        // name.
        newTypeName.value = name.value.ifBlank { null }
        LabelSaveAction(3, viewModel, newTypeName, showAlert).invoke()
    }
    ModalSheet(onDismissRequest = onDismiss) {
        // The validator returns true when the trimmed input matches the name of any DefaultType
        // entry regardless of case, so " Abc " matches an entry named ABC.
        AddValueContent(name, showError, closed, viewModel, R.string.add_type_button_title, R.string.custom_type_description) { input -> RecordingLabel.DefaultType.entries.any { it.name.equals(input.trim(), ignoreCase = true) } }
    }
}

@Composable
fun showFgogOverrideAlert(
    viewModel: HasViewModel,
) {
    val title = stringResource(R.string.fgog_override_alert_title)
    val message = stringResource(R.string.fgog_override_alert_message)

    // Confirming tells the view model that the override was accepted, and the confirm and dismiss
    // buttons are built from the same view model.
    TypeAlertDialog(
        title = title,
        message = message,
        onConfirm = { viewModel.viewModel.onFgogOverrideConfirmed() },
        confirmContent = { FgogConfirm(viewModel) },
        dismissContent = {FgogDismiss(viewModel)}
    )
}

@Composable
fun customTypePlaceholder() = AppText(
        text = stringResource(R.string.custom_type_placeholder).uppercase(),
        style = TypographyStyle(AppTypography.headlineSmall, R.color.fontSecond, FontWeight.SemiBold)
)

@Composable
fun showDeleteTypeAlert(
    viewModel: HasViewModel,
    showFgogDeleteAlert: MutableState<Boolean>,
    showTypeToDelete: MutableState<SelectableRecordingLabel?>
) {
    val title = stringResource(R.string.delete_type_alert_title)
    val message = stringResource(R.string.delete_type_alert_message)

    TypeAlertDialog(
        title = title,
        message = message,
        onConfirm = { showFgogDeleteAlert.value = false },
        confirmContent = { DeleteTypeConfirm(showFgogDeleteAlert, showTypeToDelete, viewModel)},
        dismissContent = {DeleteTypeDismiss(showFgogDeleteAlert)}
    )
}

@Composable
fun showMaxTypesAlert(showAlert: MutableState<Boolean>) {
    val title = stringResource(R.string.add_type_max_alert_title)
    // The limit of 10 shown in this message is the same value that showAddTypeButton checks
    // against.
    val message = stringResource(R.string.add_type_max_alert_message_format, 10)

    TypeAlertDialog(
        title = title,
        message = message,
        onConfirm = { showAlert.value = false },
        confirmContent = { MaxTypesConfirm(showAlert) },
    )
}

@Composable
fun showAddTypeButton(
    viewModel: HasViewModel,
    customCount: Int,
    showAlert: MutableState<Boolean>,
    showMaxTypesAlert: MutableState<Boolean>
) {
    val iconTint = colorResource(R.color.fontGhostSmallButton)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                when {
                    // The limit is checked first, so with 10 or more custom types the add sheet
                    // never opens and only the max alert is shown.
                    customCount >= 10 -> showMaxTypesAlert.value = true
                    viewModel.viewModel.showFgogOverride.value -> showAlert.value = true
                    else -> showAlert.value = true
                }
            }
            .padding(
                horizontal = FormComponents.horizontalPadding,
                vertical = FormComponents.verticalPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The add icon is tinted with the small ghost button colour loaded above.
        Image(
            painter = painterResource(R.drawable.ic_baseline_add_circle),
            contentDescription = "",
            colorFilter = ColorFilter.tint(iconTint)
        )
        AppText(
            text = stringResource(R.string.add_type_button_title),
            style = LabelStyle(fontWeight = AppStyles.semiBold, color = AppTextColors.ghost)
        )
    }
}
