/*
 * Concrete statistics binding. A static table gives each of the sixteen view ids a slot,
 * mapBindings fills a 17-entry array, and the private constructor passes the views up in
 * alphabetical order. One dirty-flag long, locked on this, is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings. setVariable accepts only id 2, for vm.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.R;

public class StaticsFragmentBindingImpl extends StaticsFragmentBinding {

    /**
     * No included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which views carrying an id to keep and at which index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id to slot in document order; slot 0 is the root, so 17 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadding_view, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.test_data, 3);
        sViewsWithIds.put(R.id.line_bar_top_text, 4);
        sViewsWithIds.put(R.id.line_bar_top_text2, 5);
        sViewsWithIds.put(R.id.line_bar_top_text3, 6);
        // line_chat takes slot 7 and line_chart_emoji slot 8, yet the constructor passes
        // bindings[8] before bindings[7] because lineChartEmoji sorts first.
        sViewsWithIds.put(R.id.line_chat, 7);
        sViewsWithIds.put(R.id.line_chart_emoji, 8);
        sViewsWithIds.put(R.id.line_pingjia, 9);
        sViewsWithIds.put(R.id.zhu_bar_top_text, 10);
        sViewsWithIds.put(R.id.zhu_bar_top_text2, 11);
        sViewsWithIds.put(R.id.zhu_bar_top_text3, 12);
        sViewsWithIds.put(R.id.zhu_bar_top_text4, 13);
        sViewsWithIds.put(R.id.bar_chat, 14);
        sViewsWithIds.put(R.id.bar_chat_emoji, 15);
        sViewsWithIds.put(R.id.bar_pingjia, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 17 is the highest slot, 16, plus one; lowering it would put bar_pingjia outside the array.
     */
    public StaticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The all-ones mDirtyFlags initializer runs after super returns; invalidateAll then sets one
     * bit.
     */
    private StaticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base constructor's (alphabetical) order, not slot order.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.privetra.microtalk.view.loading.LoadingView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0, the root, must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the mapping has consumed it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view for later lookups from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings; any
                // non-zero value means pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings first runs.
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
        // Any other id returns false. A non-null value that is not a StaticsViewModel makes the
        // cast throw.
        if (2 == variableId) {
            setVm((com.syvavel.sjzq.viewmodel.StaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only; no flag or rebind follows, since no view reads vm.
     */
    public void setVm(@Nullable com.syvavel.sjzq.viewmodel.StaticsViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * No observable fields are registered, so no change ever arrives.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The lock keeps the reset from interleaving with invalidateAll's write.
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
