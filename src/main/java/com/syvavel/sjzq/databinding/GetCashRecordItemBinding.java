/*
 * Abstract binding type for a layout holding only its root view; RootOnlyBinding supplies every
 * behaviour.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

public abstract class GetCashRecordItemBinding extends RootOnlyBinding {
  protected GetCashRecordItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
