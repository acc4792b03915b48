/*
 * Binds the favourites row layout. The constructor maps the inflated tree into a seven-slot array,
 * casts each slot to the typed view the base class exposes, and keeps the root RelativeLayout. The
 * layout has no variables and no observable fields, so the only work is the dirty-flag cycle.
 * invalidateAll marks a pass as pending, hasPendingBindings reports it, and executeBindings only
 * clears it.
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

/**
 * Implementation with no variables, so executeBindings only clears the dirty flag.
 */
public class ItemFavouritesBindingImpl extends ItemFavouritesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the bindings[] slot read in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.ivRemoveFav, 1);
        sViewsWithIds.put(R.id.contact_detail, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.contact_name, 4);
        sViewsWithIds.put(R.id.contact_number, 5);
        sViewsWithIds.put(R.id.ivDial, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemFavouritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root in slot 0 plus the six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFavouritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, so contact_detail in slot 2 becomes the
        // LinearLayout argument. If the layout gave that ID a view of another type, the cast would
        // throw ClassCastException here. The zero means the binding tracks no observable local
        // fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on the root, and
        // invalidateAll asks for the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. During construction it replaces the all-ones start value, so
                // any non-zero value means a pass is pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable, so any id is reported as accepted and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
