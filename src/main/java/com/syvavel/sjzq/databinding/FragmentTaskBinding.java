/*
 * Declares the task page's binding: final fields for its twelve id'd views, a TaskViewModel slot,
 * and static factories that either inflate fragment_task or bind an already inflated one. Both
 * paths go through ViewDataBinding, which yields the layout's concrete subclass, and that
 * subclass's constructor fills every view field, so the fields can be read as soon as inflate or
 * bind returns.
 */
package com.syvavel.sjzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.sjzq.R;
import com.syvavel.sjzq.view.refresh.PullToRefreshLayout;
import com.syvavel.sjzq.viewmodel.TaskViewModel;

/**
 * Base binding for fragment_task, the task page. The public fields are the views with ids, set
 * once in the constructor.
 */
public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup achiContainer;

  @NonNull
  public final View bb1Layout;

  @NonNull
  public final TextView curGold;

  @NonNull
  public final ViewGroup dayContainer;

  @NonNull
  public final LottieAnimationView gold;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final TextView signAlready;

  @NonNull
  public final View signTopLayout;

  @NonNull
  public final ViewGroup taskRoot;

  @NonNull
  public final TextView tili;

  @NonNull
  public final TextView tipText;

  /**
   * Held for subclasses; getVm returns it and the subclass's setVm writes it.
   */
  @Bindable
  protected TaskViewModel mVm;

  /**
   * The views come in positionally; a subclass casts each from its slot array, so changing the
   * parameter order here means changing those casts too.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup achiContainer, View bb1Layout, TextView curGold, ViewGroup dayContainer,
      LottieAnimationView gold, LoadingView loaddingView, PullToRefreshLayout refresh,
      TextView signAlready, View signTopLayout, ViewGroup taskRoot, TextView tili,
      TextView tipText) {
    // The local field count is how many observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.achiContainer = achiContainer;
    this.bb1Layout = bb1Layout;
    this.curGold = curGold;
    this.dayContainer = dayContainer;
    this.gold = gold;
    this.loaddingView = loaddingView;
    this.refresh = refresh;
    this.signAlready = signAlready;
    this.signTopLayout = signTopLayout;
    this.taskRoot = taskRoot;
    this.tili = tili;
    this.tipText = tipText;
  }

  public abstract void setVm(@Nullable TaskViewModel vm);

  @Nullable
  public TaskViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_task under root, attaching it only when attachToRoot is true, and returns
    // the layout's binding.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_task layout; the binding found for that layout id
    // is cast to this type.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
