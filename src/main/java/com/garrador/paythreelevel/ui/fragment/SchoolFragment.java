/*
 * A tab with no behavior: its tab callbacks and showInfo are empty, so entering, leaving or
 * results do nothing.
 */
package com.garrador.paythreelevel.ui.fragment;

import com.garrador.data.utils.RequestIndex;

import java.util.Map;

public class SchoolFragment extends HomeBaseFragment {

    @Override
    public void onTabIn() {

    }

    @Override
    public void onTabOut() {

    }

    @Override
    public void showInfo(Map map, RequestIndex index) {

    }

}
