/*
 * Wraps a CountDownTimer of configurable length, 60 s by default, that passes each one-second
 * tick's remaining millis to a listener and sends 0 on finish. Starting again cancels the running
 * timer, so at most one is active.
 */
package com.garrador.paythreelevel.ui.view;

import android.os.CountDownTimer;

/**
 * 倒计时：每秒在主线程回调剩余毫秒数，结束时回调 0
 */
public class CountDownTask {

    private static final long INTERVAL = 1000;
    private final OnTimingChangeListener mListener;
    private long mMaxTryAgainTime = 60 * 1000;
    private CountDownTimer mTimer;

    public interface OnTimingChangeListener {
        void onTimingChange(long remainingMillis);
    }

    public CountDownTask(OnTimingChangeListener listener) {
        mListener = listener;
    }

    /**
     * 倒计时总长（毫秒）
     */
    public void setmMaxTryAgainTime(long millis) {
        // Only startCountdown reads this value, so a change applies from the next start.
        mMaxTryAgainTime = millis;
    }

    public void startCountdown() {
        // Cancelling first keeps two timers from reporting to the same listener.
        cancelCountdown();
        mTimer = new CountDownTimer(mMaxTryAgainTime, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The listener is called without a null check, so it must be non-null.
                mListener.onTimingChange(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mListener.onTimingChange(0);
            }
        }.start();
    }

    /**
     * 取消倒计时（页面销毁时调用）
     */
    public void cancelCountdown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
