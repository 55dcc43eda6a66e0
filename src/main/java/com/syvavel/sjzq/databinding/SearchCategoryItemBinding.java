/*
 * Abstract binding for a layout holding only its root view; RootOnlyBinding does the work.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

public abstract class SearchCategoryItemBinding extends RootOnlyBinding {
  protected SearchCategoryItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
