package app.chat.support

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.Camera2CameraFactory
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.camera.core.impl.CameraInfoInternal
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import be.facq.pro.R
import chattheme.LocalChatColors
import chattheme.LocalChatTypography
import input.InputField
import java.util.ArrayList

/**
 * Represents the question asked in the poll.
 *
 * @param modifier Modifier for styling.
 * @param title Represents the title of the section.
 * @param question Represents the question of the poll.
 * @param onQuestionChanged Handler when the question of the poll changes.
 */
@Composable
public fun PollQuestionSection(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.stream_compose_poll_questions_title),
    question: String,
    onQuestionChanged: (String) -> Unit,
) {
    Column(
        modifier =
        modifier
            .padding(16.dp),
    ) {
        // Poll question input section.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = LocalChatColors.current.textPrimary,
            fontSize = 16.sp,
            style = LocalChatTypography.current.title,
        )
        // The decoration box draws only the bare inner text field.
        InputField(
            value = question,
            onValueChange = onQuestionChanged,
            decorationBox = { innerTextField -> innerTextField() },
        )
    }
}

/**
 * Returns the ID of a camera that can be skipped for the given [lensFacing], when both cameras "0" and "1"
 * are available and the other one already faces that way; returns null otherwise.
 *
 * @param cameraManager Used to read the characteristics of the cameras.
 * @param lensFacing The lens facing requested by the camera selector.
 * @param availableCameraIds The IDs of the available cameras.
 */
@Throws(CameraAccessExceptionCompat::class)
public fun getCameraIdForLensFacing(
    cameraManager: CameraManagerCompat,
    lensFacing: Int?,
    availableCameraIds: ArrayList<String>,
): String? {
    // Nothing is excluded unless a lens facing is requested and cameras "0" and "1" are both
    // available. Otherwise the result is null.
    if (lensFacing != null && availableCameraIds.contains("0") && availableCameraIds.contains("1")) {
        if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            val cameraCharacteristicsBack = cameraManager.getCameraCharacteristicsCompat("0")
            val lensFacingBack = cameraCharacteristicsBack.get(CameraCharacteristics.LENS_FACING)

            // Camera "0" already faces back, so a back request can skip "1". If "0" reports
            // another facing, or none, nothing is skipped.
            if (lensFacingBack == CameraCharacteristics.LENS_FACING_BACK) {
                return "1"
            }
        } else if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            val cameraCharacteristicsFront = cameraManager.getCameraCharacteristicsCompat("1")
            val lensFacingFront = cameraCharacteristicsFront.get(CameraCharacteristics.LENS_FACING)

            // This mirrors the back case. When "1" faces front, "0" is the one to skip.
            if (lensFacingFront == CameraCharacteristics.LENS_FACING_FRONT) {
                return "0"
            }
        }
    }

    return null
}

/**
 * Filter the available cameras based on the camera selector.
 *
 * @param cameraProvider Provides the camera manager and the camera infos.
 * @param cameraSelector Selector used to filter the cameras, or null to keep all of them.
 * @param cameraAvailableCameras Set of available cameras to filter.
 */
@Throws(InitializationException::class)
public fun filterCameraIds(
    cameraProvider: Camera2CameraFactory,
    cameraSelector: CameraSelector?,
    cameraAvailableCameras: ArrayList<String>,
): ArrayList<String> {
    try {
        val returningCameraIdsFiltered: ArrayList<String> = arrayListOf()

        when (val filter = cameraSelector) {
            null -> {
                // With no selector, every available ID is kept in its original order.
                for (idItem in cameraAvailableCameras) {
                    returningCameraIdsFiltered.add(idItem)
                }
            }

            else -> {
                // A camera that the selector would pick anyway through another ID is left out.
                val cameraIdToExclude: String? = try {
                    val lensFacingCameraByType: Int? = filter.lensFacing
                    getCameraIdForLensFacing(
                        cameraProvider.cameraManager,
                        lensFacingCameraByType,
                        cameraAvailableCameras,
                    )
                } catch (e: IllegalStateException) {
                    null
                }

                // The excluded ID is removed before the selector runs, so that camera never
                // reaches the filter. A null exclusion matches no ID and removes nothing.
                val idList =
                    cameraAvailableCameras
                        .filterNot {
                            it == cameraIdToExclude
                        }
                        .map {
                            cameraProvider.getCameraInfo(it)
                        }

                for (cameraItem in filter.filter(idList)) {
                    // Each result is cast back to CameraInfoInternal to read its ID. The output
                    // keeps the order the selector returns.
                    returningCameraIdsFiltered.add((cameraItem as CameraInfoInternal).cameraId)
                }
            }
        }
        return returningCameraIdsFiltered
    } catch (e: CameraAccessExceptionCompat) {
        throw InitializationException(CameraUnavailableException(e))
    } catch (e: CameraUnavailableException) {
        throw InitializationException(e)
    }
}
