package com.garrador.paythreelevel.view.OCRView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import dalravex.bankcard.ViewEvent;

/**
 * 银行卡识别的自定义扫描框：交给 BankManager.recognize(view, context)，扫描框就是这个 View 所在的区域。
 * 实现银行卡的 ViewEvent，BankManager 才会保留识别结果，调用方在 onCardScanComplete 里读 getCardInfo()。
 */
public class OcrBankCardCustomView extends View implements ViewEvent {

    private OnBankCardScanComplete mListener;
    private Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OcrBankCardCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.parseColor("#1a6cc7"));
    }

    public void setOnBankCardScanComplete(OnBankCardScanComplete listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(s, s, getWidth() - s, getHeight() - s, mFramePaint);
    }

    @Override
    public void onBankCardDetected(boolean success) {
        if (mListener != null) {
            mListener.onCardScanComplete(success);
        }
    }

    /**
     * 没有可用的相机：按识别失败告知调用方
     */
    @Override
    public void onCameraDenied() {
        if (mListener != null) {
            mListener.onCardScanComplete(false);
        }
    }

    /**
     * 扫描区域：本 View 在窗口中的位置
     */
    @Override
    public Rect getRectByOrientation(int orientation) {
        int[] location = new int[2];
        getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
    }

    @Override
    public void invalideView(int orientation) {
        postInvalidate();
    }

    public interface OnBankCardScanComplete {
        void onCardScanComplete(boolean success);
    }
}
