/*
 * Binds and unbinds nothing, so binding a BaseActivity that has no views of its own does no work.
 */
package com.garrador.paythreelevel.base;

import butterknife.ButterKnife;

/**
 * BaseActivity 自身没有要绑定的控件；子类的 ViewBinder 继承它，没有 ViewBinder 的子类也用它
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No fields are looked up, so finder and source go unused.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
