/*
 * Connects the reminder history row to its base binding. mapBindings collects the root and six IDs
 * into an array, the private constructor casts each slot to the type the base expects, and the
 * root RelativeLayout is kept on its own. There are no variables to observe, so rebinding is just
 * a flag. invalidateAll sets it and requests a pass, hasPendingBindings reads it, and
 * executeBindings resets it to zero.
 */
package com.priroto.voicecalldialer.speaktocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priroto.voicecalldialer.speaktocall.R;

/**
 * Implementation with no variables, so executeBindings only clears the dirty flag.
 */
public class ItemReminderHistoryBindingImpl extends ItemReminderHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the bindings[] slot read in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.ivDialPad, 1);
        sViewsWithIds.put(R.id.contact_name, 2);
        sViewsWithIds.put(R.id.contact_number, 3);
        sViewsWithIds.put(R.id.detail, 4);
        sViewsWithIds.put(R.id.tvnote, 5);
        sViewsWithIds.put(R.id.deleteOrUpdate, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemReminderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root in slot 0 plus the six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReminderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order.
        // deleteOrUpdate is slot 6 but the third argument, and tvnote in slot 5 comes last. Zero
        // means no observable local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag is cleared first, then setRootTag records this binding on the root before the
        // first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so a pass requested on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field exists whose change would need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
