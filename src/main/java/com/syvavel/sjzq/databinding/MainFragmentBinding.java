/*
 * Abstract binding for the home-page layout that exposes its id'd views as final fields and holds
 * one MainCategoryViewModel variable. The static inflate and bind methods hand
 * R.layout.main_fragment to ViewDataBinding, which builds the concrete binding for that layout.
 * MainFragmentBindingImpl maps each view to a slot and passes the views up through the protected
 * constructor. It also implements setVm, and getVm reads the stored model back.
 */
package com.syvavel.sjzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.syvavel.sjzq.viewmodel.MainCategoryViewModel;

/**
 * Base binding for main_fragment, the home page. The public fields are the views with ids, set
 * once in the constructor.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anim;

  @NonNull
  public final View bb1Layout;

  @NonNull
  public final View coin1;

  @NonNull
  public final TextView curGold;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dayBg;

  @NonNull
  public final LottieAnimationView gold;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final View rule;

  @NonNull
  public final View share;

  @NonNull
  public final View sleepBtn;

  @NonNull
  public final TextView sleepText1;

  @NonNull
  public final TextView sleepText2;

  @NonNull
  public final TextView sleepTips;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @Bindable
  protected MainCategoryViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the binding watches, and the shown subclass
   * passes 0. Views arrive already cast, in alphabetical field order from anim to title.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anim, View bb1Layout, View coin1, TextView curGold, TextView date, ImageView dayBg,
      LottieAnimationView gold, LoadingView loaddingView, PullToRefreshLayout refresh, View rule,
      View share, View sleepBtn, TextView sleepText1, TextView sleepText2, TextView sleepTips,
      TextView time, TextView tips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.bb1Layout = bb1Layout;
    this.coin1 = coin1;
    this.curGold = curGold;
    this.date = date;
    this.dayBg = dayBg;
    this.gold = gold;
    this.loaddingView = loaddingView;
    this.refresh = refresh;
    this.rule = rule;
    this.share = share;
    this.sleepBtn = sleepBtn;
    this.sleepText1 = sleepText1;
    this.sleepText2 = sleepText2;
    this.sleepTips = sleepTips;
    this.time = time;
    this.tips = tips;
    this.title = title;
  }

  /**
   * Implemented per layout; the implementation shown only records the argument in mVm.
   */
  public abstract void setVm(@Nullable MainCategoryViewModel vm);

  /**
   * Returns null before any setVm call, or after setVm(null).
   */
  @Nullable
  public MainCategoryViewModel getVm() {
    return mVm;
  }

  /**
   * Shortcut that supplies the default DataBindingComponent. root provides layout params, and
   * attachToRoot decides whether the inflated tree is added to it.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component replaces the default, so binding adapters come from that DataBindingComponent
   * instead.
   */
  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ XML attributes are not turned into layout
   * params; the caller adding the view must supply its own.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_fragment instead of inflating, using the default
   * component as inflate does.
   */
  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the library's bind for layout main_fragment and narrows the result to this type.
   */
  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
