/*
 * Abstract binding for the statistics layout. Sixteen id'd views, among them a line chart and a
 * bar chart, are exposed as final fields, and one StaticsViewModel is held as the layout variable.
 * Static inflate and bind methods pass R.layout.statics_fragment to ViewDataBinding, which builds
 * the concrete binding. StaticsFragmentBindingImpl maps the views to slots and calls the protected
 * constructor.
 */
package com.syvavel.sjzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.sjzq.R;
import com.syvavel.sjzq.viewmodel.StaticsViewModel;

/**
 * Base binding for statics_fragment, the statistics page. The public fields are the views with
 * ids, set once in the constructor.
 */
public abstract class StaticsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChat;

  @NonNull
  public final ImageView barChatEmoji;

  @NonNull
  public final TextView barPingjia;

  @NonNull
  public final TextView lineBarTopText;

  @NonNull
  public final TextView lineBarTopText2;

  @NonNull
  public final TextView lineBarTopText3;

  @NonNull
  public final ImageView lineChartEmoji;

  @NonNull
  public final LineChart lineChat;

  @NonNull
  public final TextView linePingjia;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View testData;

  @NonNull
  public final TextView zhuBarTopText;

  @NonNull
  public final TextView zhuBarTopText2;

  @NonNull
  public final TextView zhuBarTopText3;

  @NonNull
  public final TextView zhuBarTopText4;

  @Bindable
  protected StaticsViewModel mVm;

  /**
   * Sixteen views in alphabetical field order, barChat first and zhuBarTopText4 last; the shown
   * subclass passes 0 observable fields.
   */
  protected StaticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChat, ImageView barChatEmoji, TextView barPingjia, TextView lineBarTopText,
      TextView lineBarTopText2, TextView lineBarTopText3, ImageView lineChartEmoji,
      LineChart lineChat, TextView linePingjia, LoadingView loaddingView, ScrollView scrollView,
      View testData, TextView zhuBarTopText, TextView zhuBarTopText2, TextView zhuBarTopText3,
      TextView zhuBarTopText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChat = barChat;
    this.barChatEmoji = barChatEmoji;
    this.barPingjia = barPingjia;
    this.lineBarTopText = lineBarTopText;
    this.lineBarTopText2 = lineBarTopText2;
    this.lineBarTopText3 = lineBarTopText3;
    this.lineChartEmoji = lineChartEmoji;
    this.lineChat = lineChat;
    this.linePingjia = linePingjia;
    this.loaddingView = loaddingView;
    this.scrollView = scrollView;
    this.testData = testData;
    this.zhuBarTopText = zhuBarTopText;
    this.zhuBarTopText2 = zhuBarTopText2;
    this.zhuBarTopText3 = zhuBarTopText3;
    this.zhuBarTopText4 = zhuBarTopText4;
  }

  /**
   * The implementation shown only records the model in mVm.
   */
  public abstract void setVm(@Nullable StaticsViewModel vm);

  /**
   * Returns whatever setVm last stored, which may be null.
   */
  @Nullable
  public StaticsViewModel getVm() {
    return mVm;
  }

  /**
   * Default-component shortcut: root supplies layout params, and attachToRoot decides whether the
   * inflated tree is added to it.
   */
  @NonNull
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here is what makes the library pick this layout's binding.
   */
  @NonNull
  @Deprecated
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticsFragmentBinding>inflateInternal(inflater, R.layout.statics_fragment, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout_ XML attributes are not applied until the caller adds the view
   * with its own params.
   */
  @NonNull
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaticsFragmentBinding>inflateInternal(inflater, R.layout.statics_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from statics_fragment, using the default component.
   */
  public static StaticsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base type returned by the library's bind.
   */
  @Deprecated
  public static StaticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StaticsFragmentBinding)bind(component, view, R.layout.statics_fragment);
  }
}
