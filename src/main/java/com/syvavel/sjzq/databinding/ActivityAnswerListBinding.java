/*
 * Abstract binding for the layout activity_answer_list, exposing its loading view, pull-to-refresh
 * container, list and title bar as final fields and holding an AnswerListViewModel slot. Every
 * inflate and bind factory resolves against that one layout id and returns the concrete subclass
 * picked by the data binding runtime. Overloads without a component fill in DataBindingUtil's
 * default component.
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
import com.syvavel.sjzq.viewmodel.AnswerListViewModel;

public abstract class ActivityAnswerListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * Written by the subclass's setVm; getVm returns whatever was last stored, and null before that.
   */
  @Bindable
  protected AnswerListViewModel mVm;

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observable
   * fields this binding tracks.
   */
  protected ActivityAnswerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, PullToRefreshLayout refresh, RecyclerView searchList,
      CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.searchList = searchList;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable AnswerListViewModel vm);

  @Nullable
  public AnswerListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params; with true the inflated tree is
    // also added to it.
    return ViewDataBinding.<ActivityAnswerListBinding>inflateInternal(inflater, R.layout.activity_answer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the XML root's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ActivityAnswerListBinding>inflateInternal(inflater, R.layout.activity_answer_list, null, false, component);
  }

  public static ActivityAnswerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast holds because the layout
    // id fixes the binding type.
    return (ActivityAnswerListBinding)bind(component, view, R.layout.activity_answer_list);
  }
}
