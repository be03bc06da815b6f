/*
 * Holds typed references to five views of the fragment_account layout: three TextInputEditText
 * fields, an info TextView and an update Button. The constructor receives ten views but keeps only
 * those five in final public fields. The three TextInputLayouts, the ConstraintLayout and the
 * Toolbar are passed in and not stored.
 */
package com.torlavan.app.common.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAccountBindingBase extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cardText;

  @NonNull
  public final TextInputEditText key;

  @NonNull
  public final TextView keyInfo;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Button updateAccount;

  /**
   * Parameters are sorted by name, and several share a type (TextInputEditText, TextInputLayout),
   * so passing two of them in swapped order would still compile but bind the wrong view.
   */
  protected FragmentAccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cardText, TextInputLayout customerLayout, TextInputEditText key,
      TextView keyInfo, TextInputLayout keyLayout, ConstraintLayout linearLayout,
      TextInputEditText phoneNumber, TextInputLayout phoneNumberLayout, Toolbar toolbar,
      Button updateAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
    this.key = key;
    this.keyInfo = keyInfo;
    this.phoneNumber = phoneNumber;
    this.updateAccount = updateAccount;
  }
}
