/*
 * Builds the activity_sms_new binding from an inflated view tree. mapBindings fills an eight-slot
 * array, and the private constructor casts slots 2 to 7 into the base-class view fields. Slots 0
 * and 1 are kept here as the root and an inner LinearLayout. With no variables bound, a single
 * dirty bit tracks whether a rebind is pending; invalidateAll sets it and executeBindings clears
 * it.
 */
package com.torlavan.app.common.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.app.common.R;

public class ActivitySmsNewBindingImpl extends ActivitySmsNewBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Ids fill slots 2 through 7; slots 0 and 1 hold the two untagged LinearLayouts read
        // below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.selectContainer, 4);
        viewIdMap.put(R.id.textSelectAll, 5);
        viewIdMap.put(R.id.checkbox, 6);
        viewIdMap.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySmsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots = highest index 7 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private ActivitySmsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in base-constructor order: checkbox from slot 6, empty 2, recyclerView 7,
        // selectContainer 4, textSelectAll 5, toolbar 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared on both layouts once they have been located.
        this.rootLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        // Links this binding to the root view for later retrieval.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to the one bit this binding uses, then
                // requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is answered with true and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
