// Stand-in for the BGA QR code scanner's ZXingView (cn.bingoogolapple.qrcode.zxing): the concrete
// scanner view the layout inflates; all behaviour (no camera, no scanning) is in QRCodeView.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
