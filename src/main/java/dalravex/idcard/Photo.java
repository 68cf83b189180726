/*
 * Draws the add-photo icon scaled to a fixed width and height, centered on the canvas's current
 * origin. It takes the custom icon from the IDCardManager singleton when one is set, and otherwise
 * decodes the drawable named "photo" from the package set through setPackageName.
 */
package dalravex.idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 照片类
 */
class Photo {
    private static final String TAG = Photo.class.getSimpleName();
    private float mWidth;

    private float mHeight;

    private static final float CORNER_RADIUS = 5;

    private static final int BG_ALPHA = 0x60;

    public Photo(float width, float height){
        mWidth = width;
        mHeight = height;
    }

    /**
     * When no custom icon is set, the resource is decoded again on every draw. save and restore
     * keep the centering translate from affecting later drawing on the same canvas.
     */
    public void draw(Canvas canvas, Context context) {
        canvas.save();
        Bitmap bit;
        if(IDCardManager.getInstance().isHasPhotoIcon()) {
            bit = IDCardManager.getInstance().getPhotoIcon();
        } else {
            int resourse = ViewUtil.getResourseIdByName(IDCardManager.getInstance().getPackageName(),"drawable","photo");
            bit = BitmapFactory.decodeResource(
                    context.getResources(), resourse);
        }
        // Shifts by half the size so the image is centered on the origin; for an 80x60 photo it
        // spans (-40,-30) to (40,30).
        canvas.translate(-mWidth / 2, -mHeight / 2);
        drawImage(canvas, bit, 0, 0,
                (int) (mWidth),
                (int) (mHeight), 0, 0);
        canvas.restore();
    }

    /**
     * Passing a null source rect makes drawBitmap scale the whole bitmap into dst, from (pX,pY) to
     * (pX+pWidth,pY+pHeight).
     */
    public void drawImage(Canvas pCanvas, Bitmap pBmp, int pX, int pY,
                          int pWidth, int pHeight, int baseX, int baseY) {
        Rect src = new Rect();
        Rect dst = new Rect();
        src.left = baseX;
        src.top = baseY;
        src.right = baseX + pWidth;
        src.bottom = baseY + pHeight;
        dst.left = pX;
        dst.top = pY;
        dst.right = pX + pWidth;
        dst.bottom = pY + pHeight;
        pCanvas.drawBitmap(pBmp, null, dst, null);
    }
}
