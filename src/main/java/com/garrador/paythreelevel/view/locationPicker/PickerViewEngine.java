/*
 * An empty engine: its only member is a no-argument constructor that does nothing.
 */
package com.garrador.paythreelevel.view.locationPicker;

/**
 * 省市区选择器的引擎。各页面只创建它、不调用它（地址改由 StoreLocationActivity 选择），所以这里没有成员。
 */
public class PickerViewEngine {

    public PickerViewEngine() {
    }
}
