/*
 * Concrete binding with no fields or behaviour of its own that passes the component and root view
 * to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInfospushSettingNew2BindingImpl extends PlainBinding {

  public ActivityInfospushSettingNew2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
