/*
 * Abstract layout binding that hands its component and root view to RootOnlyBinding.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

public abstract class ActivitySearchCategoryBinding extends RootOnlyBinding {
  protected ActivitySearchCategoryBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
