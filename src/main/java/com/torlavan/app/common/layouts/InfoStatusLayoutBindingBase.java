/*
 * Holds a typed reference to the ListView of the info_status_layout layout in one final public
 * field, which the constructor sets.
 */
package com.torlavan.app.common.layouts;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoStatusLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  protected InfoStatusLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
