// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMImage (not served here): an image
// to share, from a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context mContext;
    private final int mResId;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }
}
