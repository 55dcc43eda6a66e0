/*
 * Concrete wallet-screen binding with no variables or expressions. The id table gives the three
 * views slots 1 to 3, mapBindings fills a four-entry array, and the constructor passes them on.
 * The dirty-flag long only records whether the initial rebind has run, and executeBindings clears
 * it.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.R;

public class PackageMain2BindingImpl extends PackageMain2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id to slot in document order; slot 0 is the root, so 4 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the titleview view sits in bindings[1] and is passed second, as titleview.
        sViewsWithIds.put(R.id.titleview, 1);
        sViewsWithIds.put(R.id.balance, 2);
        sViewsWithIds.put(R.id.total_amount, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The count 4 is the root plus three slots; a new view needs a new slot and a higher count.
     */
    public PackageMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The all-ones mDirtyFlags initializer runs once super returns, before invalidateAll lowers it
     * to one bit.
     */
    private PackageMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base constructor's (alphabetical) order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.syvavel.sjzq.view.custom.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root, slot 0, must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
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

    /**
     * Every id returns false, so a generic setVariable caller learns the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    /**
     * With a local field count of 0, no observables are registered to report changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
