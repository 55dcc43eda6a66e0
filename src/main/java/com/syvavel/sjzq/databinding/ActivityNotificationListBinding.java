/*
 * Abstract binding for the layout activity_notification_list, holding final references to its
 * loading view, pull-to-refresh container, list and title bar, plus a NotificationListViewModel
 * slot. Every inflate and bind factory works against this one layout id and returns the subclass
 * the data binding runtime instantiates. Factories that omit the component fall back on
 * DataBindingUtil's default component.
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
import com.syvavel.sjzq.viewmodel.NotificationListViewModel;

public abstract class ActivityNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * Assigned by the subclass's setVm; getVm returns the value last assigned, or null before any.
   */
  @Bindable
  protected NotificationListViewModel mVm;

  /**
   * Takes views already located by the subclass; _localFieldCount is how many observable fields
   * the binding watches.
   */
  protected ActivityNotificationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView, PullToRefreshLayout refresh,
      RecyclerView searchList, CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.searchList = searchList;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable NotificationListViewModel vm);

  @Nullable
  public NotificationListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false means the XML root's layout params have no parent to
    // resolve against.
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, null, false, component);
  }

  public static ActivityNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; because the layout id fixes the
    // binding class, the cast holds.
    return (ActivityNotificationListBinding)bind(component, view, R.layout.activity_notification_list);
  }
}
