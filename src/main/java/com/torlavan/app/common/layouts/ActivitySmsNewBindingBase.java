/*
 * Holds typed references to six views of the activity_sms_new layout, among them a RecyclerView, a
 * select-all TextView and CheckBox, and a Toolbar. The constructor stores each view in a final
 * public field.
 */
package com.torlavan.app.common.layouts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySmsNewBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView textSelectAll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical order of field name; the subclass fills them from slots 6, 2, 7,
   * 4, 5, 3 in that order, so reordering parameters would break its casts.
   */
  protected ActivitySmsNewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, View empty, RecyclerView recyclerView, LinearLayout selectContainer,
      TextView textSelectAll, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.selectContainer = selectContainer;
    this.textSelectAll = textSelectAll;
    this.toolbar = toolbar;
  }
}
