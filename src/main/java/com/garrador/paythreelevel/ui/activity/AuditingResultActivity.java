/*
 * Shows the outcome of an audit: start puts a numeric type in the launch intent, and initView
 * reads it back and, for type 2 only, swaps the image and both texts and reveals the action
 * button.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;

public class AuditingResultActivity extends BaseActivity {

    ImageView mImg;
    TextView mTv1;
    TextView mTv2;
    TextView mTvButton;
    private int mType;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AuditingResultActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra falls back to 1, and any value other than 2 leaves the layout's own
        // image, texts and button visibility as they are.
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 2) {
            mImg.setImageResource(R.drawable.img_bohui);
            mTv1.setText("审核被驳回");
            mTv2.setText("原因原因原因原因原因原因原因原因原因原因");
            mTvButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auditing_result;
    }

    public void goToChange() {

    }
}
