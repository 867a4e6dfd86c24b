// Stand-in for PhotoPicker's PhotoPickerIntent (me.iwf.photopicker.utils): the picker screen is
// not rebuilt. This Intent opens the system's image chooser (ACTION_GET_CONTENT, type image/*,
// openable); setPhotoCount(n > 1) asks it for multiple selection (EXTRA_ALLOW_MULTIPLE);
// setShowCamera has no effect (the system chooser decides). The system chooser answers with
// content URIs in getData()/getClipData(), not with a list of file paths in an extra.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(Intent.ACTION_GET_CONTENT);
        setType("image/*");
        addCategory(Intent.CATEGORY_OPENABLE);
    }

    public void setPhotoCount(int photoCount) {
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount > 1);
    }

    public void setShowCamera(boolean showCamera) {
    }
}
