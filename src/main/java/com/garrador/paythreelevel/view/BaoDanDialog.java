/*
 * Shows a bottom sheet with two merchant types and opens the matching entry screen with a "type"
 * extra of "1".
 */
package com.garrador.paythreelevel.view;

import android.content.Context;
import android.content.Intent;

import com.garrador.paythreelevel.ui.activity.CompanyStoreEntryActivity;
import com.garrador.paythreelevel.ui.activity.PersonStoreEntryActivity;

import java.util.Arrays;

/**
 * 商户入网：选择“个人商户”或“企业商户”，打开对应的进件页。type 为 "1" 表示新进件（恢复本地草稿）。
 */
public class BaoDanDialog extends MyBottomDialog {

    public BaoDanDialog(Context context) {
        super(context);
    }

    public void showPopWindow() {
        showThisDialog("选择商户类型", Arrays.asList("个人商户", "企业商户"), new OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                // Dismisses before starting the activity; position 0 opens the personal screen and
                // any other position the company screen.
                dismiss();
                Intent intent = new Intent(getContext(), position == 0
                        ? PersonStoreEntryActivity.class : CompanyStoreEntryActivity.class);
                // The extra is the String "1", not an int.
                intent.putExtra("type", "1");
                getContext().startActivity(intent);
            }
        });
    }
}
