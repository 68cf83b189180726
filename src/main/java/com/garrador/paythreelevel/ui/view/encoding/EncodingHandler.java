/*
 * Builds QR code bitmaps with zxing: the text is encoded into a bit matrix, and each set module
 * becomes a black pixel and each clear module a white one.
 */
package com.garrador.paythreelevel.ui.view.encoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（zxing）
 */
public class EncodingHandler {

    /**
     * 二维码边长：屏幕宽度的一半
     */
    public static int getQRWidth(Context context) {
        // Half the screen width in pixels, for example 540 on a 1080-pixel-wide screen.
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public static Bitmap createQRCode(String content, int widthAndHeight, Context context) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 1 keeps a quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        // The bitmap takes its size from the matrix, which can be larger than the requested size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so index y*width+x addresses column x of row y.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
