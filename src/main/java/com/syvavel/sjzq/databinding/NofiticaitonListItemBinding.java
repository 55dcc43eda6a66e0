/*
 * Abstract binding for a layout holding only a root view; RootOnlyBinding supplies its behaviour.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

public abstract class NofiticaitonListItemBinding extends RootOnlyBinding {
  protected NofiticaitonListItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
