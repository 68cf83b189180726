package com.garrador.paythreelevel;

/**
 * 旧版代码使用的应用类名：与 HRTApplication 相同
 */
public class MyApplication extends HRTApplication {
}
