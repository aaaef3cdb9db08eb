/*
 * Shows either the linked instrument's name or a tappable placeholder square, both inside one
 * shared card style, and sends taps to delete or to link an instrument. InstrumentSection picks
 * the branch by whether instrument is null. InstrumentItem and InstrumentImage both wrap their
 * content in InstrumentCard. Whether the delete confirmation dialog is shown is kept in remembered
 * state local to the section. Confirming in that dialog calls the delete callback first and then
 * dismisses it.
 */
package app.instruments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.data.model.InstrumentEntity
import app.ui.components.AppAlertDialog
import app.ui.theme.CardShape

/**
 * The modifier order matters here. The caller's modifier comes after fillMaxWidth. Clip comes
 * before background, so the colour follows CardShape. Padding comes after clickable, so the padded
 * edge is also tappable. When onClick is null the card takes no clicks at all.
 */
@Composable
fun InstrumentCard(
    onClick: (() -> Unit)?,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) =
    Box(
        modifier = Modifier.fillMaxWidth()
            .then(modifier)
            .clip(CardShape)
            .background(colorResource(id = R.color.backgroundCustomCardView))
            .clickable(enabled = onClick != null) {
                onClick?.invoke()
            }
            .padding(vertical = dimensionResource(id = R.dimen.padding_small)),
        content = content
    )

@Composable
fun DeleteInstrumentDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Text comes from string resources, so the dialog content is the same wherever it is used.
    AppAlertDialog(
        title = stringResource(R.string.alert_attention),
        text = stringResource(R.string.delete_instrument_alert_info),
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm()
                    onDismiss()
                }
            ) {
                Text(stringResource(R.string.delete))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        }
    )
}

@Composable
fun InstrumentItem(instrument: InstrumentEntity, modifier: Modifier, onClick: () -> Unit) {
    // The card gets a null onClick, so only the Row reacts to taps. The Row has no width modifier,
    // so the tappable area is only as wide as the name text.
    InstrumentCard(onClick = null, modifier = modifier) {
        Row(
            modifier = Modifier.clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = instrument.displayName)
        }
    }
}

@Composable
fun InstrumentImage(modifier: Modifier, onClick: () -> Unit) {
    val color = colorResource(id = R.color.backgroundZenvoNixImage)
    // Here the whole card is the click target, unlike InstrumentItem.
    InstrumentCard(onClick = { onClick() }, modifier = modifier) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(color)
        )
    }
}

@Composable
fun InstrumentSection(
    modifier: Modifier = Modifier,
    instrument: InstrumentEntity?,
    onDeleteInstrument: () -> Unit,
    onAssociateInstrument: () -> Unit,
    showDelete: Boolean = true
) {
    // This state is held by remember, so it lasts across recompositions but not past the
    // composable leaving the composition.
    var showDialog by remember { mutableStateOf(false) }

    if (instrument != null) {
        InstrumentItem(instrument = instrument, modifier = modifier) {
            // Ask for confirmation only when requested, otherwise delete right away
            if (showDelete) {
                showDialog = true
            } else {
                onDeleteInstrument()
            }
        }
    } else {
        // With no instrument, a tap goes straight to onAssociateInstrument, and no dialog is
        // involved.
        InstrumentImage(modifier = modifier, onClick = onAssociateInstrument)
    }

    // The dialog is composed apart from either branch. If the instrument becomes null while it is
    // open, it stays up until it is dismissed.
    if (showDialog) {
        DeleteInstrumentDialog(
            onDismiss = { showDialog = false },
            onConfirm = onDeleteInstrument
        )
    }
}
