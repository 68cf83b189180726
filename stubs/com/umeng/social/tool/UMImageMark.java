// Stand-in for the Umeng share SDK's com.umeng.social.tool.UMImageMark (not served here): a
// watermark for a shared image.
package com.umeng.social.tool;

import android.graphics.Bitmap;

public class UMImageMark {

    private int mGravity;
    private Bitmap mMarkBitmap;

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setMarkBitmap(Bitmap bitmap) {
        mMarkBitmap = bitmap;
    }
}
