package com.garrador.paythreelevel.usecase.inters;

import com.garrador.net.romote.Subscriber;
import com.garrador.paythreelevel.base.BaseBean;

/**
 * Abstract base for subscribers that receive BaseBean results.
 */
public abstract class BaseSubscriber<T extends BaseBean> implements Subscriber<T> {


}
