/*
 * ViewBinder entry point for WebViewActivity. bind does no work itself and returns a new
 * WebViewActivityUnbinder, whose constructor does every lookup and listener setup.
 */
package com.belvovel.hxq_doctor.webview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder
    implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target,
      Object source) {
    return new WebViewActivityUnbinder<>(target, finder, source);
  }
}
