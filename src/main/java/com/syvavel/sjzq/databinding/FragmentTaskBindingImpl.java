/*
 * Concrete binding for fragment_task: it maps the inflated tree into numbered slots, hands the
 * id'd views to the base constructor and keeps the root LinearLayout. With no expression bindings,
 * its dirty flag is only set by invalidateAll and cleared by executeBindings, and the vm variable
 * is stored but never drives a rebind.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.R;

public class FragmentTaskBindingImpl extends FragmentTaskBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id to slot in document order; slot 0 is the root, so 13 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, tili sits in slot 3, and bindings[3] is the eleventh view passed to the
        // base constructor.
        sViewsWithIds.put(R.id.gold, 1);
        sViewsWithIds.put(R.id.cur_gold, 2);
        sViewsWithIds.put(R.id.tili, 3);
        sViewsWithIds.put(R.id.loadding_view, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.task_root, 6);
        sViewsWithIds.put(R.id.sign_top_layout, 7);
        sViewsWithIds.put(R.id.sign_already, 8);
        sViewsWithIds.put(R.id.tip_text, 9);
        sViewsWithIds.put(R.id.bb1_layout, 10);
        sViewsWithIds.put(R.id.day_container, 11);
        sViewsWithIds.put(R.id.achi_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's tree into a 13-element array, placing each id'd view at its
        // slot from sViewsWithIds and the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base constructor's (alphabetical) order, not slot order.
        super(bindingComponent, root, 0
            , (android.view.ViewGroup) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.ViewGroup) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[4]
            , (com.syvavel.sjzq.view.refresh.PullToRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.ViewGroup) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending; this also replaces the all-ones value the
                // field starts with, which is already set when the constructor body calls
                // invalidateAll.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which here only zeroes the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted and goes to setVm; any other id returns false to say this binding
        // has no such variable.
        if (2 == variableId) {
            setVm((com.syvavel.sjzq.viewmodel.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvavel.sjzq.viewmodel.TaskViewModel Vm) {
        // Stores the model only: no dirty flag is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound to an expression: only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
