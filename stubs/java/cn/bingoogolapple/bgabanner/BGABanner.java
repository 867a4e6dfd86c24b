// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): this app only declares and binds a field
// of this type and calls none of its members, so the stand-in is a plain FrameLayout that shows
// whatever children the layout gives it. No paging, no data adapter.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BGABanner extends FrameLayout {

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
