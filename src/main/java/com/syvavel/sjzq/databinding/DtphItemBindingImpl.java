/*
 * Concrete binding whose public constructor passes a nullable component and a non-null root view
 * up unchanged.
 */
package com.syvavel.sjzq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DtphItemBindingImpl extends DtphItemBinding {
    public DtphItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
