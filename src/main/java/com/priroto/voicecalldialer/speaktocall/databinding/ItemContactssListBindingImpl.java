/*
 * Implements the item_contactss_list binding. sViewsWithIds assigns each view id a slot from 1 to
 * 8 in a nine-entry array that mapBindings fills from the view tree. Slot 0 holds the root. The
 * constructor casts each slot and passes it to the parent in field order. No variables or observed
 * fields exist, so the dirty-flag cycle is minimal: invalidateAll sets one bit and requests a
 * rebind, and executeBindings clears it.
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

public class ItemContactssListBindingImpl extends ItemContactssListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are indexes into the bindings array. For example, R.id.icn maps to 2, so
        // bindings[2] is cast to ImageView and becomes icn.
        sViewsWithIds.put(R.id.naem, 1);
        sViewsWithIds.put(R.id.icn, 2);
        sViewsWithIds.put(R.id.contact_name, 3);
        sViewsWithIds.put(R.id.contact_number, 4);
        sViewsWithIds.put(R.id.ivMic, 5);
        sViewsWithIds.put(R.id.tvMic, 6);
        sViewsWithIds.put(R.id.ivCallDialer, 7);
        sViewsWithIds.put(R.id.ivFav, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemContactssListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the root plus the eight mapped views. A null sIncludes means no included
        // layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemContactssListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the parent's
        // parameter order: slot 3 becomes contactName, slot 4 contactNumber, slot 1 naem, and so
        // on.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            );
        // Slot 0 is the root, kept here as a RelativeLayout. Its tag is cleared and setRootTag
        // records this binding on the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding, because no variables need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
