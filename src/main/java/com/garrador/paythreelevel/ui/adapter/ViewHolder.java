/*
 * Generic row holder that inflates a layout on first use, tags the row with itself, and caches
 * view lookups by id in a SparseArray. getViewHolder either builds a new holder or pulls the
 * existing one from convertView's tag and updates its position. setText and setImageResource
 * return this so calls can be chained, and getView should return getConvertView.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the row to it.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position){
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }else {
            // The tag must be a holder made by this class, otherwise the cast throws.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position;
            return holder;
        }
    }
    public <T extends View> T findView(int viewId) {
        View view = mViews.get(viewId);
        // Only a miss triggers findViewById; the result is stored so later calls for the same id
        // hit the cache.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        // Unchecked cast to the caller's T, so asking for the wrong view type throws
        // ClassCastException at the assignment.
        return (T) view;
    }

    public View getConvertView(){
        return mConvertView;
    }

    public int getPosition (){
        return mPosition;
    }

    public ViewHolder setText(int viewId, String text ) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }
    public ViewHolder setImageResource(int viewId, int resId ) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
}
