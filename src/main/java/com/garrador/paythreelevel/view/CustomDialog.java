/*
 * Builds a two-button alert entirely in code: the Builder stores texts, listeners and the
 * cancelable flag, and create assembles a vertical layout of title, message, a divider and a row
 * of two equal buttons inside a new dialog. Each create call builds new views, so one Builder can
 * produce several dialogs and later setter calls do not change a dialog already created.
 */
package com.garrador.paythreelevel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两个按钮的提示框：new CustomDialog.Builder(ctx).setTitle(..).setMessage(..).setLeftButton(..).setRightButton(..).create().show()。
 * 点任一按钮先关闭对话框，再执行该按钮的点击事件（可为 null）。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * Defaults to true, so back dismisses the dialog unless setCancelable(false) is called
         * before create.
         */
        private boolean cancelable = true;
        private String leftText;
        private String rightText;
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * A null listener is allowed; the button then only dismisses the dialog.
         */
        public Builder setLeftButton(String text, View.OnClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text, View.OnClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        private int dp(int value) {
            // Rounds to the nearest pixel: at density 1.5, dp(15) is 22.5 plus 0.5, truncated to
            // 23.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        private TextView text(String s, int sizeSp, int color) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        private TextView button(final CustomDialog dialog, String s, int color, final View.OnClickListener listener) {
            TextView tv = text(s, 16, color);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal happens before the listener, so the dialog closes even if the
                    // listener throws.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return tv;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Window features must be requested before setContentView, so this comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // A null title or message shows as an empty line of padding rather than failing.
            TextView tvTitle = text(title, 17, Color.parseColor("#333333"));
            tvTitle.setPadding(dp(20), dp(20), dp(20), dp(10));
            root.addView(tvTitle);
            TextView tvMessage = text(message, 14, Color.parseColor("#666666"));
            tvMessage.setPadding(dp(20), 0, dp(20), dp(20));
            root.addView(tvMessage);
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // The divider is 1 raw pixel high, not 1 dp.
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Width 0 with weight 1 gives each button half the row; both are 48 dp high.
            buttons.addView(button(dialog, leftText, Color.parseColor("#999999"), leftListener),
                    new LinearLayout.LayoutParams(0, dp(48), 1));
            buttons.addView(button(dialog, rightText, Color.parseColor("#5280FA"), rightListener),
                    new LinearLayout.LayoutParams(0, dp(48), 1));
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            if (dialog.getWindow() != null) {
                // A transparent window background drops the default dialog frame, leaving the
                // white layout as the only background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
