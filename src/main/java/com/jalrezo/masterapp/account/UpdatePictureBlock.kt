/*
 * Uploads a newly chosen avatar and reports progress to a LiveData as Resource values. With no
 * picture picked it emits success at once. Otherwise it emits loading, drops Picasso's cached
 * avatar for every image size in the current cloud environment, uploads, briefly raises
 * serverDiffers, clears the inputs and emits success. Any exception is logged and emitted as an
 * error, and the view model's loading flag is reset on both paths.
 */
package com.jalrezo.masterapp.account

import android.content.Context
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.brewing.ImageSize
import app.logging2.LoggingData
import app.ui.devices.Resource
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.LogLevel
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.first
import util.runLater as launchDelayed

suspend fun AccountViewModel.updatePictureBlock(
    scope: LiveDataScope<Resource<Unit>>,
    context: Context,
) {
    if (pictureUri == null) {
        scope.emit(Resource.success(Unit))
    } else {
        scope.emit(Resource.loading())
        setLoading(true)
        try {
            // Reads pictureUri once into a local so the null check and the upload see the same
            // value.
            val uriSnapshot = pictureUri
            if (uriSnapshot != null) {
                // Waits for the first stored environment, since the cached image addresses depend
                // on it.
                val cloudEnvironment: CloudEnvironment =
                    dataStoreRepository.cloudEnvironment.first()
                // Drop cached avatar images of every size so the new picture gets loaded
                ImageSize.entries.forEach { size ->
                    Picasso.get().invalidate(
                        size.resolve(
                            cloudEnvironment
                        )
                    )
                }
                userProvider.uploadAvatar(uriSnapshot, context)
                serverDiffers.postValue(true)
                // The follow-up action is scheduled 200 ms later and does not delay the success
                // result: it ends the reload signal that the account screens load the new picture on.
                viewModelScope.launchDelayed(
                    200L,
                    { serverDiffers.postValue(false) }
                )
                clearInputs()
                scope.emit(Resource.success(Unit))
            } else {
                throw Exception("Avatar Uri is null")
            }
        } catch (e: Exception) {
            loggingRepository.execute(
                LoggingData(
                    "Error updating picture: $e",
                    LogLevel.error,
                    scope.javaClass.simpleName,
                    null
                )
            )
            scope.emit(Resource.fromException(e))
        }
        // Runs after both success and the caught failure, so the loading flag is not left set.
        setLoading(false)
    }
}
