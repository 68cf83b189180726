/*
 * Subclass of NoScrollLlistView that adds nothing except the two-argument constructor called by
 * XML layout inflation.
 */
package com.garrador.paythreelevel.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garrador.paythreelevel.view.NoScrollLlistView;

/**
 * 旧版代码用的名字；放在 ScrollView 里撑开全部条目的 ListView 就是 view.NoScrollLlistView
 */
public class ListViewForScrollView extends NoScrollLlistView {

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
