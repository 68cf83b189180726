/*
 * Loads network images into ImageViews through one shared instance that passes each request to
 * Glide and keeps the downloaded source data in Glide's disk cache. A flag chooses between a
 * normal load and a load through a model loader that never fetches, so in that mode only images
 * already cached can appear.
 */
package com.garrador.paythreelevel.ui.view.cache;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * 网络图片加载（内存 + 磁盘缓存，由 Glide 完成）
 */
public class ImageLoader {

    /**
     * Created lazily by the first getInstance call; later calls ignore the context they pass.
     */
    private static ImageLoader instance;
    private final Context mContext;

    /**
     * 只读缓存时用的加载器：不走网络，缓存里没有就失败
     */
    private static final StreamModelLoader<String> CACHE_ONLY = new StreamModelLoader<String>() {
        @Override
        public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
            return new DataFetcher<InputStream>() {
                @Override
                public InputStream loadData(com.bumptech.glide.Priority priority) throws Exception {
                    // Reaching this fetch step means Glide found nothing in its caches, so
                    // throwing here makes the request fail instead of downloading.
                    throw new IOException("not in cache: " + model);
                }

                @Override
                public void cleanup() {
                }

                @Override
                public String getId() {
                    // The url itself is the id Glide uses in its cache key for this data.
                    return model;
                }

                @Override
                public void cancel() {
                }
            };
        }
    };

    private ImageLoader(Context context) {
        // Keeps the application context, so the shared instance does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * @param isLoadOnlyFromCache true 时只从缓存取，不下载
     */
    public void DisplayImage(String url, ImageView imageView, boolean isLoadOnlyFromCache) {
        if (isLoadOnlyFromCache) {
            Glide.with(mContext).using(CACHE_ONLY).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }
}
