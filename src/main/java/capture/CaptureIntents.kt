package capture

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.IOException
import pl.aprilapps.easyphotopicker.ChooserType

/**
 * Builds chooser, camera and gallery intents, and grants and revokes access to the capture Uri.
 */
object CaptureIntents {
    @Throws(IOException::class)
    fun createChooserIntent(
        context: Context,
        chooserTitle: String,
        chooserType: ChooserType,
        cameraFileUri: Uri,
        allowMultiple: Boolean
    ): Intent {
        val intentList = mutableListOf<Intent>()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Each camera app gets its own explicit intent so every one carries the output Uri. With
        // no camera app the chooser shows only the picker.
        val camIntents = context.packageManager.queryIntentActivities(captureIntent, 0)
        camIntents.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            val intent = Intent(captureIntent).apply {
                component = ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                setPackage(packageName)
                putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri)
            }
            // Camera apps need read and write access to save into cameraFileUri. Call
            // revokeCaptureUriPermission once the capture finishes.
            grantCaptureUriPermissions(context, intent, cameraFileUri)
            intentList.add(intent)
        }

        // Only CAMERA_AND_GALLERY uses ACTION_PICK; every other chooser type falls back to
        // GET_CONTENT.
        val galleryIntent = when (chooserType) {
            ChooserType.CAMERA_AND_GALLERY -> createGalleryIntent(allowMultiple)
            else -> createGetContentIntent(allowMultiple)
        }

        Intent.createChooser(galleryIntent, chooserTitle).apply {
            // The camera apps are offered as extra choices next to the picker
            putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
            return this
        }
    }

    fun createGetContentIntent(allowMultiple: Boolean): Intent {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            this.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            type = "image/*"
            return this
        }
    }

    fun createGalleryIntent(allowMultiple: Boolean): Intent {
        createGalleryPickIntent().apply {
            // EXTRA_ALLOW_MULTIPLE is added only on API 18 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                this.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            }

            return this
        }
    }

    fun createGalleryPickIntent() = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    fun grantCaptureUriPermissions(context: Context, intent: Intent, capturedImageUri: Uri) {
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        //Grant the capture image uri permission to every activity that can handle the intent
        resInfoList.forEach {
            val packageName = it.activityInfo.packageName
            context.grantUriPermission(packageName, capturedImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * Drops read and write grants on this Uri for every package that received them.
     */
    fun revokeCaptureUriPermission(context: Context, capturedImageUri: Uri) {
        //Revoke permission
        context.revokeUriPermission(capturedImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun isEmptyResult(dataIntent: Intent): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Multi-select results may come back in clipData with data null, so the result is
            // empty only when both are null.
            if (dataIntent.data == null && dataIntent.clipData == null) {
                return true
            }
        } else if (dataIntent.data == null) {
            return true
        }
        return false
    }
}
