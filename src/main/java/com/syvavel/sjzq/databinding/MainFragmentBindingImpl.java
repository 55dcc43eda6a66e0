/*
 * Concrete home-page binding. A static table gives each view id a slot, mapBindings fills a
 * 19-entry array from the inflated tree, and the private constructor passes those views to the
 * base class. One dirty-flag long, locked on this, drives rebinding: invalidateAll sets it and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it. setVariable
 * routes one variable id to setVm, and no observable field is watched.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.R;

public class MainFragmentBindingImpl extends MainFragmentBinding {

    /**
     * No included layouts, so mapBindings has none to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which views carrying an id to keep and at which index of the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id to slot in document order; slot 0 is the root, so 19 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id day_bg lands in bindings[1] and is passed on as dayBg.
        sViewsWithIds.put(R.id.day_bg, 1);
        sViewsWithIds.put(R.id.loadding_view, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.gold, 6);
        sViewsWithIds.put(R.id.cur_gold, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.anim, 10);
        sViewsWithIds.put(R.id.coin1, 11);
        sViewsWithIds.put(R.id.bb1_layout, 12);
        sViewsWithIds.put(R.id.sleep_btn, 13);
        sViewsWithIds.put(R.id.sleep_text1, 14);
        sViewsWithIds.put(R.id.sleep_text2, 15);
        sViewsWithIds.put(R.id.sleep_tips, 16);
        sViewsWithIds.put(R.id.rule, 17);
        sViewsWithIds.put(R.id.share, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The 19 passed here must stay one more than the highest slot, 18, or that view's index falls
     * outside the array.
     */
    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Java runs the mDirtyFlags initializer after super returns, so the flags are all ones until
     * invalidateAll below sets a single bit.
     */
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base constructor's (alphabetical) order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[2]
            , (com.syvavel.sjzq.view.refresh.PullToRefreshLayout) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, cast here to FrameLayout; the cast throws if the layout's root
        // becomes another type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's layout tag once the mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later lookup from that view finds
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which does nothing but
        // clear the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    /**
     * Any non-zero flag counts, so this is true from construction until executeBindings has run.
     */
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
        // 2 is the only id accepted, routed to setVm. A non-null value of another type makes the
        // cast throw ClassCastException.
        if (2 == variableId) {
            setVm((com.syvavel.sjzq.viewmodel.MainCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no flag is set and no rebind is requested, since no view reads vm.
     */
    public void setVm(@Nullable com.syvavel.sjzq.viewmodel.MainCategoryViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * With a local field count of 0 no observable is registered, so there is never a change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The reset runs under the lock so it cannot interleave with a write from invalidateAll.
     */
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
