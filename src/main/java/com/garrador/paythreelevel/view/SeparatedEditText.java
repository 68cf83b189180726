package com.garrador.paythreelevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位验证码输入框：画成 6 个分开的方格，每格一个字符；边框颜色可改（正常灰色，出错红色）。
 */
public class SeparatedEditText extends EditText {

    private static final int MAX_LENGTH = 6;
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundDrawable(null);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#b6bdd0"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float half = mBorderPaint.getStrokeWidth() / 2;
        float boxWidth = (getWidth() - gap * (MAX_LENGTH - 1)) / MAX_LENGTH;
        float boxHeight = Math.min(boxWidth, getHeight() - half * 2);
        float top = (getHeight() - boxHeight) / 2;
        CharSequence text = getText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = top + boxHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = i * (boxWidth + gap);
            mRect.set(left + half, top + half, left + boxWidth - half, top + boxHeight - half);
            canvas.drawRoundRect(mRect, 4 * density, 4 * density, mBorderPaint);
            if (text != null && i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + boxWidth / 2, baseline, mTextPaint);
            }
        }
    }
}
