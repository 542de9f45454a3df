/*
 * A camera frame processor that, while enabled, takes at most one frame per 250 time units,
 * converts it to JPEG bytes and passes it with the camera identity to onFrameGrabbedAction. init
 * must run with the CameraView to fill cameraName through getCameraInfo; until then, frames carry
 * the default CameraInfo. onResume and onPause turn grabbing on and off through a shared flag that
 * process checks first.
 */
package com.sdk.getidlib.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.os.Build
import android.util.Log
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame

private const val FRAME_TIMEOUT_MILLISECONDS = 250
private const val CAMERA_NAME_UNKNOWN = "Unknown"

class InjectionFrameGrabber : FrameProcessor {
    /**
     * Starts false, so no frames are grabbed until onResume is called.
     */
    private var grabInjectionCheckFrames = false
    /**
     * Time of the last grabbed frame. Starting at 0 lets the first frame through as long as its
     * time is at least 250.
     */
    private var lastFrameTime = 0L
    var onFrameGrabbedAction: (InjectionFrame) -> Unit = { }
    var cameraName: CameraInfo = CameraInfo()

    fun init(cameraView: CameraView) {
        cameraName = getCameraInfo(cameraView)
    }

    fun onResume() {
        grabInjectionCheckFrames = true
    }
    fun onPause() {
        grabInjectionCheckFrames = false
    }
    override fun process(frame: Frame) {
        if (!grabInjectionCheckFrames) return
        val time = frame.time
        // Throttle: with the last grab at 1000, a frame at 1200 is skipped and one at 1250 is
        // taken.
        if(time - lastFrameTime < FRAME_TIMEOUT_MILLISECONDS) return
        lastFrameTime = time
        // The frame data is read as an android.media.Image and converted through NV21 to JPEG
        // using the image's width and height.
        val image = frame.getData<Image>()
        val nv21Bytes = yuv420888ToNv21(image)
        val jpegBytes = nv21ToJpeg(nv21Bytes, image.width, image.height)
        onFrameGrabbedAction(InjectionFrame(lastFrameTime, jpegBytes, cameraName.id, cameraName.name))
        Log.d("InjectionFrame", "Frame grabbed: ${jpegBytes.size} with camera: ${cameraName.run { "name $name and id $id" }}")
        frame.release()
    }

    @SuppressLint("MissingPermission")
    fun getCameraInfo(cameraView: CameraView): CameraInfo {
        // An empty id and name are returned when no camera matches or when the query throws.
        var fittedCameraId = ""
        var fittedCameraName = ""

        val manager = cameraView.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {
            for (cameraId in manager.cameraIdList) {
                val cameraCharacteristics = manager.getCameraCharacteristics(cameraId)
                val positionCC = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                // A camera matches when its LENS_FACING equals the CameraView's facing. Cameras
                // that report no facing, or external ones, never match.
                val isFrontCamera = cameraView.facing == Facing.FRONT
                val handleId = (isFrontCamera && positionCC != null && positionCC == CameraCharacteristics.LENS_FACING_FRONT) ||
                        (!isFrontCamera && positionCC != null && positionCC == CameraCharacteristics.LENS_FACING_BACK)

                if (handleId) {
                    fittedCameraId = cameraId
                    // INFO_VERSION is only read on API 28 and up. If it is missing or empty, the
                    // name falls back to manufacturer, model and the first listed focal length,
                    // such as "Maker Model | Focal Length: 4.2mm".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        fittedCameraName = cameraCharacteristics.get(CameraCharacteristics.INFO_VERSION) ?: ""
                    }
                    if (fittedCameraName.isEmpty()) {
                        val android10CameraName = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.get(0)
                        fittedCameraName = "${Build.MANUFACTURER} ${Build.MODEL} | Focal Length: ${android10CameraName}mm"
                    }
                    // The first matching camera wins, and later ones are not inspected.
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return CameraInfo(fittedCameraId, fittedCameraName)
    }
}
