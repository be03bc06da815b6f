/*
 * Holds typed references to four views of the activity_main layout. Subclasses pass the views to
 * the constructor, which stores them in final public fields that callers read directly.
 */
package com.torlavan.app.common.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public abstract class ActivityMainBindingBase extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The overlay view is accepted but not kept in a field; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding.
   */
  protected ActivityMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View empty, LinearLayout mainContainer, SpeedDialOverlayLayout overlay,
      SpeedDialView speedDial, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.mainContainer = mainContainer;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
  }
}
