/*
 * Builds the fragment_account binding. mapBindings fills an eleven-slot array: slot 0 is the root
 * LinearLayout, and slots 1 to 10 are the id'd views listed in viewIdMap. The private constructor
 * casts the slots into the base constructor's parameters and keeps the root. No variables or
 * observables are bound, so the single dirty bit only says whether a rebind is pending.
 */
package com.torlavan.app.common.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.app.common.R;

public class FragmentAccountBindingImpl extends FragmentAccountBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Ids take slots 1 to 10 in layout order; only slot 0, the root, has no entry, giving
        // eleven slots in all.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.linearLayout, 2);
        viewIdMap.put(R.id.phoneNumberLayout, 3);
        viewIdMap.put(R.id.phoneNumber, 4);
        viewIdMap.put(R.id.customerLayout, 5);
        viewIdMap.put(R.id.cardText, 6);
        viewIdMap.put(R.id.keyLayout, 7);
        viewIdMap.put(R.id.key, 8);
        viewIdMap.put(R.id.key_info, 9);
        viewIdMap.put(R.id.updateAccount, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots = ten id'd views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter trace: cardText 6, customerLayout 5, key 8, key_info 9, keyLayout 7,
        // linearLayout 2, phoneNumber 4, phoneNumberLayout 3, toolbar 1, updateAccount 10.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.Button) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once it has been found.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock, then asks for a rebind outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the initial all-ones value or after invalidateAll, until
            // executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables belong to this layout; the arguments are unused and true is returned for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, executing bindings only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
