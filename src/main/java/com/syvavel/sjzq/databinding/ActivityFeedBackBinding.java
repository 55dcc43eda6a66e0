/*
 * Abstract binding for the layout activity_feed_back, exposing a confirm button view, two text
 * fields and a title bar, with a view model slot typed as AnswerListViewModel. Every inflate and
 * bind factory resolves against this single layout id and returns the runtime-created subclass.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.syvavel.sjzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.R;
import com.syvavel.sjzq.view.custom.CommonTitleView;
import com.syvavel.sjzq.view.elastic.ElasticTextView;
import com.syvavel.sjzq.viewmodel.AnswerListViewModel;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final ElasticTextView confirm;

  @NonNull
  public final EditText feedContent;

  @NonNull
  public final EditText feedTitle;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * Filled by the subclass's setVm; getVm returns the last stored value or null.
   */
  @Bindable
  protected AnswerListViewModel mVm;

  /**
   * The subclass finds these views and passes them in; _localFieldCount is the number of
   * observable fields tracked.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticTextView confirm, EditText feedContent, EditText feedTitle,
      CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.feedContent = feedContent;
    this.feedTitle = feedTitle;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable AnswerListViewModel vm);

  @Nullable
  public AnswerListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false the root only lends layout params; if true the tree is also added
    // to it.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the XML root's layout params unresolved against any parent.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this layout's binding for the view; the cast is valid because the layout id decides
    // the type.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
