/*
 * Host hooks for moving forward to a new fragment with arguments, or back one step.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface CommonPersonSelectFragmentCallBack {
    void switchFragment(Fragment fragment, Bundle bundle);

    void back(Bundle bundle);
}
