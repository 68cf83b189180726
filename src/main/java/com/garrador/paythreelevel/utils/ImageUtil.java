/*
 * Lets the user take or pick a picture, resolves the result to a file path, and decodes,
 * straightens, shrinks, saves or displays images. takePhoto and getUri share one value, the photo
 * file name in the "temp" preferences: takePhoto stores it before the camera starts, and getUri
 * rebuilds the file from it when neither the result nor the caller supplies a Uri. A path from
 * getPathFromPhoto then feeds getimage and the rotation and compression helpers.
 */
package com.garrador.paythreelevel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具：拍照/相册选图、取路径、压缩、旋转、保存、Glide 加载。
 * 拍照（请求码 4097）的照片存在 sd 卡根目录，文件名记在 SharedPreferences "temp" 的 "tempName" 里；
 * 相册（请求码 4098）的结果在返回的 Intent 的 data 里。
 */
public class ImageUtil {

    public static final int REQUEST_CAMERA = 4097;
    public static final int REQUEST_ALBUM = 4098;

    /**
     * 默认压缩到的大小（KB）
     */
    private static final int DEFAULT_MAX_KB = 100;

    /**
     * glideIntoView calls both listeners without a null check, so each must be non-null; success
     * runs after the bitmap is already on the view.
     */
    public interface GlideSuccessListener {
        void success(Bitmap bitmap);
    }

    public interface GlideErrorListener {
        void error();
    }

    /**
     * 选图对话框："拍照" 打开相机，"相册" 打开图库
     *
     * @param isCrop 是否裁剪（调用处都传 false，不裁剪）
     * @param items  选项文字
     */
    public static void showPicturePicker(final Activity activity, boolean isCrop, final String[] items) {
        new AlertDialog.Builder(activity)
                .setTitle("图片来源")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is made by label text, not by position: only the label "相册"
                        // opens the gallery, and every other label, whatever it says, starts the
                        // camera.
                        if ("相册".equals(items[which])) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_ALBUM);
                        } else {
                            takePhoto(activity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 打开相机拍照，照片写到 sd 卡根目录下的新文件
     */
    public static void takePhoto(Activity activity) {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        // commit writes synchronously, so the name is stored before the camera starts; getUri
        // reads it back when the camera result carries no data.
        activity.getSharedPreferences("temp", Context.MODE_PRIVATE).edit().putString("tempName", name).commit();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name)));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 选图/拍照结果的 Uri：返回的 data，没有时用 uri，再没有时用刚拍的照片文件
     */
    public static Uri getUri(Intent data, Uri uri, Context context) {
        // Fallback order: the Uri in the result (a gallery pick), then the uri argument, then the
        // camera file rebuilt from the stored name in external storage.
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        if (uri != null) {
            return uri;
        }
        String name = context.getSharedPreferences("temp", Context.MODE_PRIVATE).getString("tempName", "");
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name));
    }

    /**
     * 图片 Uri 对应的文件路径；内容提供者给不出路径时把内容复制到缓存目录
     */
    public static String getPathFromPhoto(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        if (path != null) {
            return path;
        }
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 相册返回的 Uri 换成文件 Uri（file://）
     */
    public static Uri imageuri(Uri uri, Activity activity) {
        String path = getPathFromPhoto(activity, uri);
        return path == null ? null : Uri.fromFile(new File(path));
    }

    /**
     * 按宽高上限采样解码图片，解不出时返回 null
     */
    public static Bitmap getimage(String srcPath, float ww, float hh) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int scale = 1;
        if (options.outWidth > ww || options.outHeight > hh) {
            // The sample size is the larger ceiling of the two ratios. Example: a 3000×4000 image
            // with limits 480×800 gives max(ceil(6.25), ceil(5)) = 7; BitmapFactory rounds that
            // down to a power of two, 4, so the bitmap is 750×1000 and can exceed the limits.
            scale = (int) Math.max(Math.ceil(options.outWidth / ww), Math.ceil(options.outHeight / hh));
        }
        options.inJustDecodeBounds = false;
        // If the file could not be read, outWidth and outHeight are -1, no scaling happens, and
        // this second decode returns null.
        options.inSampleSize = Math.max(scale, 1);
        return BitmapFactory.decodeFile(srcPath, options);
    }

    /**
     * 质量压缩：逐步降低 JPEG 质量直到不超过 maxKb（0 时用 100KB）
     */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        // A maxKb of 0 or below means 100 KB; for example maxKb 200 gives a limit of 204800 bytes.
        int limit = (maxKb > 0 ? maxKb : DEFAULT_MAX_KB) * 1024;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality falls by 10 from 100 and stops at 10 even if the bytes are still over the limit,
        // so at most ten encodings run.
        while (baos.size() > limit && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bytes are decoded again: the result has the quality loss but the original size, and
        // JPEG drops transparency.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /**
     * 照片的拍摄角度（EXIF）
     */
    public static int getBitmapDegree(String path) {
        try {
            // A missing tag counts as normal; flipped orientations fall to the default too and
            // give 0, like a read error.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap sizes the result to the rotated bounds, so 90 or 270 swaps width and
        // height; pass getBitmapDegree(path) to straighten a photo.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    /**
     * 存成 dir/name.png
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        saveBitmapFile(photoBitmap, path + "/" + photoName + ".png");
    }

    /**
     * 存到 path（PNG），返回文件；失败时文件不存在
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        // path must have a parent directory, since getParentFile is null for a bare file name;
        // missing directories are created.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes the partial file, so callers can test exists() on the
            // returned File.
            file.delete();
        }
        return file;
    }

    /**
     * 压缩后存成 dir/name.png
     */
    public static void compressBitmap(Bitmap bitmap, String path, String name, int maxKb) {
        // The maxKb limit is applied to JPEG bytes in compressImage; the bitmap is then written as
        // PNG by savePhotoToSDCard.
        savePhotoToSDCard(compressImage(bitmap, maxKb), path, name);
    }

    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        // Decodes roughly within width×height first, then extractThumbnail centre-crops and scales
        // to exactly that size and recycles the intermediate bitmap.
        Bitmap bitmap = getimage(imagePath, width, height);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static Bitmap getPathBitmap(String path) {
        return getimage(path, 480f, 800f);
    }

    /**
     * 加载网络/本地图片到控件，成功时回调位图，失败时回调 error
     */
    public static void glideIntoView(String url, int placeholder, ImageView imageView,
                                     final GlideSuccessListener successListener, final GlideErrorListener errorListener) {
        // Each override calls super first, so the view is updated before the listener runs;
        // asBitmap makes the target receive a Bitmap.
        Glide.with(imageView.getContext()).load(url).asBitmap().placeholder(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        successListener.success(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        errorListener.error();
                    }
                });
    }

    public static void glideView(String url, int placeholder, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).into(imageView);
    }
}
