/*
 * Tracks whether the views need a rebind with one dirty flag, which is guarded by the binding's
 * own lock: setModel and invalidateAll raise it and request a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.lotteryman.BR;

/**
 * Base of the bindings whose layouts bind one variable, model: setting it marks the binding dirty,
 * and executeBindings writes it into the views through bindModel.
 */
public abstract class ModelBinding<M> extends ViewDataBinding {

  protected M mModel;
  /**
   * Starts out dirty, so hasPendingBindings is true before any model is set, and the first pass
   * through executeBindings still runs.
   */
  private boolean mDirty = true;

  protected ModelBinding(DataBindingComponent bindingComponent, View root) {
    // The third argument is the count of observed local fields; zero matches onFieldChange, which
    // always returns false.
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  public void setModel(M model) {
    mModel = model;
    synchronized (this) {
      mDirty = true;
    }
    notifyPropertyChanged(BR.model);
    requestRebind();
  }

  public M getModel() {
    return mModel;
  }

  protected abstract void bindModel(M model);

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    // When the model is null, executeBindings clears the flag but leaves the views as they are, so
    // bindModel never receives null.
    if (mModel != null) {
      bindModel(mModel);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false, which tells the framework the variable does not belong
    // to this layout.
    if (variableId != BR.model) {
      return false;
    }
    // The cast is unchecked, so no type check happens here.
    setModel((M) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }
}
