package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts bind no variable: the root (or roots) is tagged with this
 * binding and there is nothing to execute.
 */
public abstract class PlainBinding extends ViewDataBinding {

  protected PlainBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  protected PlainBinding(DataBindingComponent bindingComponent, View[] roots) {
    super(bindingComponent, roots[0], 0);
    for (View view : roots) {
      view.setTag(null);
    }
    setRootTag(roots);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}
