/*
 * Declares the fragment_faq binding type with a web view and a toolbar, plus static helpers that
 * inflate the layout and return its binding. The three-argument inflate fetches the default
 * binding component from DataBindingUtil and passes it to the four-argument form. That form calls
 * ViewDataBinding.inflateInternal with the fragment_faq layout id.
 */
package com.torlavan.app.common.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.app.common.R;
import com.torlavan.app.views.components.LollipopFixedWebView;

public abstract class FragmentFaqBinding extends ViewDataBinding {
  @NonNull
  public final LollipopFixedWebView webView;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LollipopFixedWebView webView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.toolbar = toolbar;
  }

  /**
   * root may be null; when attachToRoot is true the inflated tree is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Through AppDataBinderMapper this layout id yields FragmentFaqBindingImpl when the root's tag
    // is layout/fragment_faq_0, and any other tag throws.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
  }
}
