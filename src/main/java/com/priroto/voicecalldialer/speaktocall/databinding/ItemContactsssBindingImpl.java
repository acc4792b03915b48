/*
 * Implements the item_contactsss binding. sViewsWithIds maps eight view ids to slots 1 to 8 of a
 * nine-entry array filled by mapBindings, and slot 0 is the root. The constructor passes the slots
 * to the parent in its parameter order. The root itself becomes selectedContactLayout. Without
 * variables or observed fields, binding reduces to one dirty bit: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priroto.voicecalldialer.speaktocall.R;

public class ItemContactsssBindingImpl extends ItemContactsssBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed array slot. For example, R.id.contact_photo maps to 2, and
        // bindings[2] becomes the contactPhoto ImageView.
        sViewsWithIds.put(R.id.contact_img, 1);
        sViewsWithIds.put(R.id.contact_photo, 2);
        sViewsWithIds.put(R.id.drawableTextView, 3);
        sViewsWithIds.put(R.id.contact_name, 4);
        sViewsWithIds.put(R.id.contact_number, 5);
        sViewsWithIds.put(R.id.llCallFav, 6);
        sViewsWithIds.put(R.id.ivCallDialer, 7);
        sViewsWithIds.put(R.id.ivFav, 8);
    }

    public ItemContactsssBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers the root and the eight mapped views. A null sIncludes means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemContactsssBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables. Slot 0, the root, is cast to LinearLayout
        // and becomes selectedContactLayout, so no separate root field is needed. A root of
        // another type would throw ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag records this binding on it.
        this.selectedContactLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit represents the whole binding, since no variables need their own
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared. Every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need applying. Clearing the flags is all a rebind does, and
            // afterwards hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
