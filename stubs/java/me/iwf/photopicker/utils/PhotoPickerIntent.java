// Stand-in for PhotoPicker's PhotoPickerIntent (me.iwf.photopicker.utils): opens the picker screen
// stand-in (me.iwf.photopicker.PhotoPickerActivity), which answers with the chosen file paths under
// "SELECTED_PHOTOS". setPhotoCount sets how many may be chosen (the library's default is 9);
// setShowCamera is passed on but has no effect there.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
