/*
 * Wraps view.CustomDialog.Builder in a chainable helper. The constructor creates the builder, and
 * each setter forwards its value to that builder and returns this. show() then builds and displays
 * the dialog, so every setter must be called before show(); changes made afterwards do not reach a
 * dialog that is already showing.
 */
package com.garrador.paythreelevel.ui.view;

import android.content.Context;
import android.view.View;

/**
 * 旧版的两个按钮提示框：new TwoButtonDialog(ctx).builder().setTitle(..).setMsg(..)...show()；
 * 对话框本身就是 view.CustomDialog（点任一按钮先关闭，再执行该按钮的点击事件）
 */
public class CustomDialog {

    public static class TwoButtonDialog {
        private final com.garrador.paythreelevel.view.CustomDialog.Builder mBuilder;

        public TwoButtonDialog(Context context) {
            mBuilder = new com.garrador.paythreelevel.view.CustomDialog.Builder(context);
        }

        /**
         * Returns the same object rather than a new builder, so callers can chain straight from
         * the constructor.
         */
        public TwoButtonDialog builder() {
            return this;
        }

        public TwoButtonDialog setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public TwoButtonDialog setMsg(String msg) {
            mBuilder.setMessage(msg);
            return this;
        }

        public TwoButtonDialog setCancelable(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public TwoButtonDialog setLeftButton(String text, View.OnClickListener listener) {
            mBuilder.setLeftButton(text, listener);
            return this;
        }

        public TwoButtonDialog setRightButton(String text, View.OnClickListener listener) {
            mBuilder.setRightButton(text, listener);
            return this;
        }

        /**
         * Each call creates a new dialog from whatever settings the builder holds at that moment.
         */
        public void show() {
            mBuilder.create().show();
        }
    }
}
