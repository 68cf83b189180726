// Stand-in for the Umeng share SDK's com.umeng.social.tool.UMImageMark (not served here): a
// watermark for a shared image.
package com.umeng.social.tool;

import android.graphics.Bitmap;

public class UMImageMark {

    public void setGravity(int gravity) {
    }

    public void setMarkBitmap(Bitmap bitmap) {
    }
}
