/*
 * Declares the main screen's binding: final fields for six id'd views and static factories that
 * inflate main_activity or bind an inflated one. The layout has no variables, so these fields,
 * filled once by the concrete subclass's constructor, are all a caller uses.
 */
package com.syvavel.sjzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.R;

/**
 * Base binding for main_activity, the main screen. The public fields are the views with ids, set
 * once in the constructor.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeLogin;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView tabMain;

  @NonNull
  public final TextView tabStatics;

  @NonNull
  public final TextView tabTask;

  /**
   * Views arrive positionally; the subclass casts each from its slot array, so a change in this
   * parameter order needs the same change there.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeLogin, FrameLayout container, TextView login, TextView tabMain,
      TextView tabStatics, TextView tabTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLogin = codeLogin;
    this.container = container;
    this.login = login;
    this.tabMain = tabMain;
    this.tabStatics = tabStatics;
    this.tabTask = tabTask;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be a main_activity root; the binding found for that layout id is cast to
    // this type.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
