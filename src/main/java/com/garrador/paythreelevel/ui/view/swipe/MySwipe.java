/*
 * Extends SwipeRefreshLayout with load-more paging for one ListView. setChildView installs a
 * scroll listener on the list, and addFooterView adds the status footer. When the last row comes
 * into view, the listener calls setLoading(true), which runs MyLoad.onLoad(). The page then calls
 * setLoading(false) once a page arrives, or loadAllData() when nothing remains; a pull-to-refresh
 * set up by startOnRefresh clears the no-more state. isLoading and isAllLoaded are the shared
 * state that stops repeated or pointless loads.
 */
package com.garrador.paythreelevel.ui.view.swipe;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新 + 上拉加载更多：列表滑到底部时回调 MyLoad.onLoad()，页脚显示加载状态；
 * setLoading(false) 结束加载（回调 onLoadEnd()），loadAllData() 表示没有更多数据，不再加载，直到下一次刷新。
 */
public class MySwipe extends SwipeRefreshLayout {

    private ListView mListView;
    private LinearLayout mFooterView;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;
    private MyLoad mOnLoadListener;
    /**
     * True from setLoading(true) until setLoading(false) or loadAllData(); while true, scrolling
     * cannot start another load.
     */
    private boolean isLoading;
    /**
     * Set by loadAllData() and cleared only by a pull-to-refresh.
     */
    private boolean isAllLoaded;

    public interface MyOnRefresh {
        void onRefresh();
    }

    /**
     * 加载更多的回调；子类覆盖时先/后调用 super 更新页脚
     */
    public class MyLoad {
        /**
         * An inner class, so it is created from a MySwipe instance and updates that instance's
         * footer; the context argument is ignored. onLoad requires addFooterView to have run,
         * because the footer views start out null.
         */
        public MyLoad(Context context) {
        }

        public void onLoad() {
            mFooterProgress.setVisibility(View.VISIBLE);
            mFooterText.setText("正在加载...");
        }

        /**
         * Leaves in place the no-more text written by loadAllData. It does not hide the progress
         * bar; clearFootAnimation does that.
         */
        public void onLoadEnd() {
            if (!isAllLoaded) {
                mFooterText.setText("上拉加载更多");
            }
        }
    }

    public MySwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 要加载更多的列表：滑到最后一条时开始加载
     */
    public void setChildView(ListView listView) {
        // Call this before addFooterView, which adds the footer to the list stored here.
        mListView = listView;
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Triggers only when the last item is visible, nothing is loading or refreshing,
                // more data may exist and a listener is set. The list must also hold more items
                // than footer views, so a list containing only the footer never starts a load.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !isLoading && !isAllLoaded && !isRefreshing() && mOnLoadListener != null
                        && mListView.getCount() > mListView.getFooterViewsCount()) {
                    setLoading(true);
                }
            }
        });
    }

    /**
     * 给列表加上 "加载更多" 页脚
     */
    public void addFooterView() {
        Context context = getContext();
        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        // 12dp converted to pixels with the screen density.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooterView.setPadding(0, padding, 0, padding);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterProgress.setVisibility(View.GONE);
        mFooterView.addView(mFooterProgress);
        mFooterText = new TextView(context);
        mFooterText.setTextColor(Color.GRAY);
        mFooterText.setText("上拉加载更多");
        mFooterText.setPadding(padding, 0, 0, 0);
        mFooterView.addView(mFooterText);
        // Added as a non-selectable footer with no data object.
        mListView.addFooterView(mFooterView, null, false);
    }

    public void setOnLoadListener(MyLoad listener) {
        mOnLoadListener = listener;
    }

    /**
     * 下拉刷新；刷新时重新允许加载更多
     */
    public void startOnRefresh(final MyOnRefresh onRefresh) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only isAllLoaded is reset here; isLoading keeps its value, so a load still in
                // progress still counts.
                isAllLoaded = false;
                if (mFooterText != null) {
                    mFooterText.setText("上拉加载更多");
                }
                onRefresh.onRefresh();
            }
        });
    }

    /**
     * true：开始加载并回调 onLoad()；false：结束加载并回调 onLoadEnd()
     */
    public void setLoading(boolean loading) {
        boolean wasLoading = isLoading;
        isLoading = loading;
        // Without a listener, only the flag changes.
        if (mOnLoadListener == null) {
            return;
        }
        if (loading) {
            mOnLoadListener.onLoad();
        } else if (wasLoading) {
            mOnLoadListener.onLoadEnd();
        }
    }

    /**
     * 停止页脚的加载动画
     */
    public void clearFootAnimation() {
        if (mFooterProgress != null) {
            mFooterProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 数据已全部加载：页脚提示没有更多，不再加载
     */
    public void loadAllData() {
        isAllLoaded = true;
        // isLoading is cleared directly, so onLoadEnd is not called here.
        isLoading = false;
        clearFootAnimation();
        if (mFooterText != null) {
            mFooterText.setText("没有更多数据了");
        }
    }
}
