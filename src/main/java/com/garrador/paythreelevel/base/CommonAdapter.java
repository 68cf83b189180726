/*
 * Supplies a named generic adapter that forwards its constructor arguments to BottomAdapter and
 * adds no behavior.
 */
package com.garrador.paythreelevel.base;

import android.content.Context;

import com.garrador.paythreelevel.ui.adapter.BottomAdapter;

import java.util.List;

/**
 * 通用列表适配器：就是 ui.adapter.BottomAdapter（子类只写 convert）
 */
public abstract class CommonAdapter<T> extends BottomAdapter<T> {

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }
}
