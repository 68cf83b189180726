package com.garrador.paythreelevel.view;

import android.content.Context;

import java.util.Arrays;

/**
 * 法人证件类型选择：“身份证”或“其他证件”，由调用方 dismiss()。
 */
public class MyCardDialog extends MyBottomDialog {

    public MyCardDialog(Context context) {
        super(context);
    }

    public void showThisDialog(final IdCardListener idCardListener, final OtherCardListener otherCardListener) {
        showThisDialog("选择证件类型", Arrays.asList("身份证", "其他证件"), new OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                if (position == 0) {
                    idCardListener.idListener();
                } else {
                    otherCardListener.otherListener();
                }
            }
        });
    }

    public interface IdCardListener {
        void idListener();
    }

    public interface OtherCardListener {
        void otherListener();
    }
}
