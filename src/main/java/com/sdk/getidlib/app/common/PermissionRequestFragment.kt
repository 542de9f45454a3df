/*
 * A fragment with no view that asks for one runtime permission, named in its arguments, and
 * reports the result to an attached Listener. onCreate reads the permission name and attempt
 * limit, then requestPermission either reports an existing grant at once or opens the system
 * dialog through the registered launcher. On denial, the launcher callback asks again while the
 * system says a rationale should be shown and the attempt count is under the limit. Otherwise it
 * reports denial with a localized message. The listener should be set before onCreate runs,
 * because every report goes through a null-safe call and is dropped when no listener is set.
 */
package com.sdk.getidlib.app.common

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.sdk.getidlib.R

class PermissionRequestFragment : Fragment() {

    companion object {
        @JvmField val TAG = PermissionRequestFragment::class.java.simpleName

        const val PERMISSION_NAME = "PERMISSION NAME"
        const val ATTEMPT_COUNT_MAX = "ATTEMPT_COUNT_MAX"

        fun getTAG(): String {
            return TAG
        }
    }

    interface Listener {
        fun permissionGranted(permissionName: String)
        fun permissionDenied(messageDenied: String?, permissionName: String)
    }

    private var count = 0
    private var attemptCountMax = 0
    private var permissionName: String? = null
    var permissionListener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved fragment state is restored
        // when the fragment is recreated.
        super.onCreate(null)
        if (arguments == null || activity == null) {
            permissionListener?.permissionDenied(
                "bundle == null || activity == null",
                permissionName ?: ""
            )
            return
        }
        permissionName = requireArguments().getString(PERMISSION_NAME)
        // With the default of 1, a first denial makes count 1, which is not below 1, so denial is
        // reported without asking again.
        attemptCountMax = requireArguments().getInt(ATTEMPT_COUNT_MAX, 1)
        requestPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Nothing? {
        return null
    }

    /**
     * This is registered in a property initializer so the launcher exists before the fragment is
     * created, which the Activity Result API requires.
     */
    private val permissionsResultCallback: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (permissionName.isNullOrEmpty() || permissionListener == null) {
                return@registerForActivityResult
            }

            if (isGranted) {
                permissionListener?.permissionGranted(permissionName ?: "")
            } else {
                count += 1
                if (canAskAgain() && count < attemptCountMax) {
                    requestPermission()
                } else {
                    permissionListener?.permissionDenied(
                        generatePermissionDeniedMessage(permissionName ?: ""),
                        permissionName ?: ""
                    )
                }
            }
        }

    private fun canAskAgain(): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionName!!)
    }

    private fun requestPermission() {
        // This rejects a missing name and also the argument key string itself, which is not a real
        // permission name.
        if (permissionName == null || permissionName == PERMISSION_NAME) {
            permissionListener?.permissionDenied(
                "permissionName == null || permissionName == PERMISSION_NAME",
                permissionName ?: ""
            )
        } else {
            requestForPermission(permissionName!!)
        }
    }

    private fun requestForPermission(permissionName: String) {
        if (ActivityCompat.checkSelfPermission(requireActivity(), permissionName) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionsResultCallback.launch(permissionName)
        } else {
            permissionListener?.permissionGranted(permissionName)
        }
    }

    private fun generatePermissionDeniedMessage(permissionName: String): String {
        val appName = getString(R.string.title)
        // For example, android.permission.CAMERA appears as CAMERA, together with the app title,
        // in the permission string resource.
        return getString(R.string.permission, appName, permissionName.removePrefix("android.permission."))
    }
}
