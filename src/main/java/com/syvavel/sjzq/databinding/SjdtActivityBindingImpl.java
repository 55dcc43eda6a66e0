/*
 * Concrete SjdtActivityBinding; its constructor hands both arguments to RootOnlyBinding, which
 * tags the root.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SjdtActivityBindingImpl extends SjdtActivityBinding {
    public SjdtActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
