package com.syvavel.sjzq.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts hold a root view alone: no views, variables or expressions
 * to bind.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {
  protected RootOnlyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
    // Clears the tag the mapper read and ties this binding to root.
    _root.setTag(null);
    setRootTag(_root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
