// Part of the EasyImage stand-in (see EasyImage.java): where a picked image came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY
}
