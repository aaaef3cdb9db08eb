/*
 * Builds a Compose contact-support form with name, email and subject fields, an analytics consent
 * checkbox, a description field, a photo picker and a submit button. contactSupportScreen owns all
 * form state in remembered holders and passes them to the child composables, which read and write
 * them. The text fields call one shared validation lambda whenever they change, and that lambda
 * recomputes isFormValid. The button is enabled only when the form is valid and the view model's
 * uiResource is not loading. On click it sends the current values, a copy of the photo list and
 * the collected support settings to createSupportRequest.
 */
package app.support

import android.net.Uri
import android.util.Patterns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.support3.SupportRequestSender
import app.ui.components2.AppText
import app.ui.components2.PrimaryRoundButton
import app.ui.components2.TextInputField
import app.ui.components2.TitledCard
import app.ui.components2.TitledSection
import app.ui.components2.VerticalSpacer
import app.ui.components2.fieldHorizontalPadding
import app.ui.components2.fieldVerticalPadding
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.CornerShapes
import app.theme.Dimens
import app.theme.TextColor
import app.theme.TextSize
import com.jalrezo.masterapp.R

/**
 * Draws a round camera icon with an "add" label below it. It has no click handling of its own, so
 * callers pass the click through modifier, as photoPicker does.
 */
@Composable
fun floatingCameraButton(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_floating_button))
                .background(colorResource(R.color.backgroundIcon), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has a null content description, so the label below is the only text on the
            // button.
            Image(
                painter = painterResource(R.drawable.icv_camera),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.fontGhostSmallButton)),
            )
        }
        AppText(
            text = stringResource(R.string.add),
            style = AppTextStyle(size = TextSize.small, color = TextColor.ghost),
        )
    }
}

@Composable
fun contactSupportScreen(contactSupport: SupportRequestSender = hiltViewModel(), initialSubject: String?) {
    // These holders use remember, not rememberSaveable, so they keep their values across
    // recompositions but are rebuilt from their initial values whenever this composable leaves and
    // re-enters composition.
    val supportName = remember { mutableStateOf<String?>(null) }
    val supportEmail = remember { mutableStateOf<String?>(null) }
    // initialSubject is read only on the first composition, because remember has no key; later
    // changes to the argument are ignored. isFormValid still starts false when a subject is given,
    // since validation runs only after a text field changes.
    val supportSubject = remember { mutableStateOf<String?>(initialSubject) }
    val shareAnalytics = remember { mutableStateOf(false) }
    val supportDescribe = remember { mutableStateOf<String?>(null) }
    val supportPhotos = remember { mutableStateListOf<Uri>() }
    val isFormValid = remember { mutableStateOf(false) }

    val state = contactSupport.uiResource.collectAsState()
    val supportSettings = contactSupport.supportSettings.collectAsState()

    // Recomputes whether the request may be submitted after a field changes
    val validateForm = remember {
        {
            isFormValid.value = !supportName.value.isNullOrBlank() &&
                Patterns.EMAIL_ADDRESS.matcher(supportEmail.value.orEmpty()).matches() &&
                !supportSubject.value.isNullOrBlank() &&
                !supportDescribe.value.isNullOrBlank()
        }
    }

    // The scrollable area takes the leftover height through weight(1f), which keeps the submit
    // button pinned below it and always visible.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen))
            .padding(vertical = Dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        ) {
            contactSupportFields(
                nameState = supportName,
                emailState = supportEmail,
                subjectState = supportSubject,
                onFieldChanged = validateForm,
            )

            analyticsConsentToggle(shareAnalytics)

            describeRequestField(supportDescribe, validateForm)

            photoPicker(supportPhotos)
        }

        val context = LocalContext.current
        // A null uiResource value counts as not loading, so the button is usable before any
        // request has been made.
        val isLoading = state.value?.isLoading == true
        val buttonText = stringResource(
            if (isLoading) R.string.contact_support_submitting else R.string.contact_support_submit,
        )
        // The lambda reads each .value at click time, so it sends the latest input even though it
        // is only rebuilt when its keys change. supportPhotos.toList() passes a snapshot copy, so
        // later picks do not change a request already sent.
        val onSubmit = remember(contactSupport, supportSettings, context) {
            {
                contactSupport.createSupportRequest(
                    context,
                    supportName.value,
                    supportEmail.value,
                    supportSubject.value,
                    supportDescribe.value,
                    shareAnalytics.value,
                    supportPhotos.toList(),
                    supportSettings.value,
                )
            }
        }
        // The enabled check needs both conditions, which prevents a second submit while one is
        // loading and any submit before validation passes.
        PrimaryRoundButton(
            title = buttonText,
            enabled = isFormValid.value && !isLoading,
            onClick = onSubmit,
        )
    }
}

/**
 * Lays out the three one-line fields in one rounded card. Each onValueChange ignores its new value
 * and only calls onFieldChanged to run revalidation; nothing here writes text into the states.
 */
@Composable
fun contactSupportFields(
    nameState: MutableState<String?>,
    emailState: MutableState<String?>,
    subjectState: MutableState<String?>,
    onFieldChanged: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingMedium)
            .wrapContentHeight()
            .clip(CornerShapes.card)
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
    ) {
        val nameHint = stringResource(R.string.contact_support_name_hint)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = fieldVerticalPadding)
                .padding(horizontal = fieldHorizontalPadding),
        ) {
            TextInputField(
                state = nameState,
                modifier = Modifier.fillMaxWidth(),
                hint = nameHint,
                style = AppTextStyle(color = TextColor.primary),
                onValueChange = { onFieldChanged() },
            )
        }

        VerticalSpacer()

        val emailHint = stringResource(R.string.contact_support_email_hint)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = fieldVerticalPadding)
                .padding(horizontal = fieldHorizontalPadding),
        ) {
            TextInputField(
                state = emailState,
                modifier = Modifier.fillMaxWidth(),
                hint = emailHint,
                style = AppTextStyle(color = TextColor.primary),
                onValueChange = { onFieldChanged() },
            )
        }

        VerticalSpacer()

        val subjectHint = stringResource(R.string.contact_support_subject_hint)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = fieldVerticalPadding)
                .padding(horizontal = fieldHorizontalPadding),
        ) {
            TextInputField(
                state = subjectState,
                modifier = Modifier.fillMaxWidth(),
                hint = subjectHint,
                style = AppTextStyle(color = TextColor.primary),
                onValueChange = { onFieldChanged() },
            )
        }
    }
}

/**
 * Picked URIs are deduplicated within the batch, stripped of any already in photos, then cut to
 * the free slots. For example, with maxItems 10 and 9 stored photos, a pick of [a, b, a] becomes
 * [a, b] and then [a]. coerceAtLeast(0) turns a negative remainder into take(0), because take
 * throws on a negative count. A cancelled pick returns an empty list and adds nothing. Photos can
 * be added but never removed here.
 */
@Composable
fun photoPicker(photos: SnapshotStateList<Uri>, maxItems: Int = 10) {
    val photoCaptureLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems)) { uris ->
            photos.addAll(uris.distinct().filterNot { it in photos }.take((maxItems - photos.size).coerceAtLeast(0)))
        }

    TitledSection(
        title = stringResource(R.string.photos),
        content = {
            if (photos.isEmpty()) {
                floatingCameraButton(
                    modifier = Modifier.clickable {
                        // The request limits the picker to images. The launcher's maxItems caps
                        // one pick, not the running total, which is why the callback trims again.
                        photoCaptureLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                        )
                    },
                )
            } else {
                // Shows only each URI's last path segment, or an empty line when it has none; the
                // image itself is not displayed.
                photos.forEach { uri ->
                    AppText(
                        text = uri.lastPathSegment.orEmpty(),
                        style = AppTextStyle(size = TextSize.tiny),
                    )
                }
            }
        },
        trailingContent = if (photos.isNotEmpty()) {
            {
                floatingCameraButton(
                    modifier = Modifier.clickable {
                        photoCaptureLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                        )
                    },
                )
            }
        } else {
            // A null trailing slot leaves TitledSection with no trailing content while the list is
            // empty, so the button never shows twice.
            null
        },
    )
}

/**
 * Wraps a single hintless text field in a titled card. Its change callback only triggers
 * revalidation, like the fields in contactSupportFields.
 */
@Composable
fun describeRequestField(descriptionState: MutableState<String?>, onFieldChanged: () -> Unit) {
    TitledCard(
        titleRes = R.string.describe_your_request,
        contents = listOf<@Composable () -> Unit>(
            {
                TextInputField(
                    state = descriptionState,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { onFieldChanged() },
                )
            },
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingMedium),
    )
}

/**
 * The checkbox writes its state directly and does not call validation, since consent has no effect
 * on isFormValid. The card styling matches contactSupportFields.
 */
@Composable
fun analyticsConsentToggle(analyticsConsentState: MutableState<Boolean>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingMedium)
            .wrapContentHeight()
            .clip(CornerShapes.card)
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val hasAnalyticsPermission = analyticsConsentState.value
            val accentColor = colorResource(R.color.accent)
            // The unchecked box uses the disabled-button text color, so an unchecked box looks
            // inactive next to the accent color used when checked.
            val trackColorDisabled = colorResource(R.color.fontPrimaryRoundButtonDisabled)

            Checkbox(
                checked = hasAnalyticsPermission,
                onCheckedChange = { analyticsConsentState.value = it },
                colors = CheckboxDefaults.colors(
                    checkedColor = accentColor,
                    uncheckedColor = trackColorDisabled,
                ),
            )

            AppText(
                text = stringResource(R.string.contact_support_share_analytics_message),
                style = AppTextStyle(size = TextSize.tiny),
            )
        }
    }
}
