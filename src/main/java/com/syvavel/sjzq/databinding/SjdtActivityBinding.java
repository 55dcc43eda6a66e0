/*
 * Abstract binding for a root-only layout; all behaviour comes from RootOnlyBinding.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

public abstract class SjdtActivityBinding extends RootOnlyBinding {
  protected SjdtActivityBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
