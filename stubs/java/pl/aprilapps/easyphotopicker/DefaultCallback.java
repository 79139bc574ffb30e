// Part of the EasyImage stand-in (see EasyImage.java): what the caller is told about a pick.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    /**
     * There are no onImagePickerError or onCanceled callbacks, unlike the library's.
     */
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);
}
