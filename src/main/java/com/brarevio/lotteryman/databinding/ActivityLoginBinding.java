/*
 * Abstract binding that looks up the btn_wx_login view from the root once, in its constructor. The
 * field is null when the layout lacks that id.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lotteryman.R;

public abstract class ActivityLoginBinding extends PlainBinding {

  public final View btnWxLogin;

  protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.btnWxLogin = root.findViewById(R.id.btn_wx_login);
  }
}
