package com.garrador.paythreelevel.view.OCRView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.garrador.paythreelevel.utils.ToastUtil;

import dalravex.engine.ViewEvent;

/**
 * 身份证识别的自定义扫描框：交给 IDCardManager.recognizeWithSide(view, context, isFront)，
 * 扫描框就是这个 View 自己所在的区域；识别结果（失败为 null）通过 OnIDCardScanSuccListener 回调出去。
 * 只实现引擎的 ViewEvent（不要再实现 IDCardManager.IDCallBack，否则 recognizeWithSide 的调用有歧义）。
 */
public class OcrIDCardCustomView extends View implements ViewEvent {

    private OnIDCardScanSuccListener mListener;
    private Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OcrIDCardCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.parseColor("#1a6cc7"));
    }

    public void setOnIDCardScanSucc(OnIDCardScanSuccListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 四个角的扫描框标记
        float w = getWidth(), h = getHeight(), len = Math.min(w, h) / 8;
        float s = mFramePaint.getStrokeWidth() / 2;
        canvas.drawLine(s, s, len, s, mFramePaint);
        canvas.drawLine(s, s, s, len, mFramePaint);
        canvas.drawLine(w - len, s, w - s, s, mFramePaint);
        canvas.drawLine(w - s, s, w - s, len, mFramePaint);
        canvas.drawLine(s, h - s, len, h - s, mFramePaint);
        canvas.drawLine(s, h - len, s, h - s, mFramePaint);
        canvas.drawLine(w - len, h - s, w - s, h - s, mFramePaint);
        canvas.drawLine(w - s, h - len, w - s, h - s, mFramePaint);
    }

    @Override
    public void onCardDetected(Parcelable result) {
        if (mListener != null) {
            mListener.idCardScanSucc(result);
        }
    }

    /**
     * 没有可用的相机：按识别失败告知调用方
     */
    @Override
    public void onCameraDenied() {
        if (mListener != null) {
            mListener.idCardScanSucc(null);
        }
    }

    @Override
    public void onTimeOut() {
    }

    @Override
    public void refreshScanViewByRecoContnueWithSide(boolean isFront) {
        postInvalidate();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onLightChanged(float lux) {
    }

    @Override
    public void onPauseRecognize() {
    }

    /**
     * 放反了面：提示翻面
     */
    @Override
    public void onRecoErrorWithWrongSide() {
        ToastUtil.showShortToast("身份证正反面放反了，请翻面");
    }

    public interface OnIDCardScanSuccListener {
        void idCardScanSucc(Parcelable result);
    }
}
