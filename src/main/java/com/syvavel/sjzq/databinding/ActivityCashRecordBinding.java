/*
 * Abstract binding for the layout activity_cash_record, giving typed access to its loading view,
 * pull-to-refresh container, list and title bar, plus a GetcashRecordViewModel slot. All inflate
 * and bind factories target this one layout id and hand back whichever subclass the data binding
 * runtime creates. The shorter overloads pass DataBindingUtil's default component.
 */
package com.syvavel.sjzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.sjzq.R;
import com.syvavel.sjzq.view.custom.CommonTitleView;
import com.syvavel.sjzq.view.refresh.PullToRefreshLayout;
import com.syvavel.sjzq.viewmodel.GetcashRecordViewModel;

public abstract class ActivityCashRecordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * Set through the subclass's setVm; getVm reports the last value stored, null until one is set.
   */
  @Bindable
  protected GetcashRecordViewModel mVm;

  /**
   * The subclass locates the views first and passes them in; _localFieldCount counts the
   * observable fields to watch.
   */
  protected ActivityCashRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, PullToRefreshLayout refresh, RecyclerView searchList,
      CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.searchList = searchList;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable GetcashRecordViewModel vm);

  @Nullable
  public GetcashRecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies its
    // layout params.
    return ViewDataBinding.<ActivityCashRecordBinding>inflateInternal(inflater, R.layout.activity_cash_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the XML root's layout params are not resolved against a
    // parent.
    return ViewDataBinding.<ActivityCashRecordBinding>inflateInternal(inflater, R.layout.activity_cash_record, null, false, component);
  }

  public static ActivityCashRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives back the binding for a view inflated from this layout; the layout id fixes the type,
    // so the cast holds.
    return (ActivityCashRecordBinding)bind(component, view, R.layout.activity_cash_record);
  }
}
