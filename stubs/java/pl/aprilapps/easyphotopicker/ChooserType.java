// Part of the EasyImage stand-in (see EasyImage.java): which pickers the chooser offers.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY
}
