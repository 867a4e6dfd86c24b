// Stand-in for the BGA QR code scanner's QRCodeView (cn.bingoogolapple.qrcode.core): the scanner
// view base class with the members this app calls. There is no camera here: startCamera()
// reports Delegate.onScanQRCodeOpenCameraError(), startSpot()/stopCamera() do nothing, and
// nothing is ever scanned, so onScanQRCodeSuccess is never called. showScanRect() draws the
// outline of a centred square scan frame.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean showScanRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void showScanRect() {
        showScanRect = true;
        invalidate();
    }

    public void onDestroy() {
        delegate = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showScanRect) {
            return;
        }
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, rectPaint);
    }
}
