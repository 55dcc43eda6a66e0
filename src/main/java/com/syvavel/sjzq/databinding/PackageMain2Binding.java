/*
 * Abstract binding for the package_main_2 layout, exposing three views and no variables. Its
 * static inflate and bind methods hand the layout id to ViewDataBinding, which builds the concrete
 * binding. PackageMain2BindingImpl maps the views and supplies them through the protected
 * constructor.
 */
package com.syvavel.sjzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.R;
import com.syvavel.sjzq.view.custom.CommonTitleView;

/**
 * Base binding for package_main_2, the wallet screen. The public fields are the views with ids,
 * set once in the constructor.
 */
public abstract class PackageMain2Binding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final CommonTitleView titleview;

  @NonNull
  public final TextView totalAmount;

  /**
   * Views come in alphabetical order, balance, titleview, totalAmount, and a subclass must pass
   * them in that order.
   */
  protected PackageMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, CommonTitleView titleview, TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.titleview = titleview;
    this.totalAmount = totalAmount;
  }

  /**
   * Default-component shortcut: root supplies layout params, and attachToRoot says whether the
   * tree is added to it.
   */
  @NonNull
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component overrides the default DataBindingComponent used for binding adapters.
   */
  @NonNull
  @Deprecated
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackageMain2Binding>inflateInternal(inflater, R.layout.package_main_2, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout_ XML attributes are not applied.
   */
  @NonNull
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackageMain2Binding>inflateInternal(inflater, R.layout.package_main_2, null, false, component);
  }

  /**
   * For a view already inflated from package_main_2, with the default component.
   */
  public static PackageMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the library's result to this class.
   */
  @Deprecated
  public static PackageMain2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PackageMain2Binding)bind(component, view, R.layout.package_main_2);
  }
}
