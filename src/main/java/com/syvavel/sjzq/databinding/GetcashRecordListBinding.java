/*
 * Abstract binding type for another root-only layout; RootOnlyBinding supplies every behaviour.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

public abstract class GetcashRecordListBinding extends RootOnlyBinding {
  protected GetcashRecordListBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
