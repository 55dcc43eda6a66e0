/*
 * Abstract layout binding that passes its component and root view to RootOnlyBinding.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

public abstract class DwphFragmentBinding extends RootOnlyBinding {
  protected DwphFragmentBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
