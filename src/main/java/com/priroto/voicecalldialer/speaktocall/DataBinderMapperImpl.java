/*
 * Maps four list-item layouts, and the tags on their root views, to their generated binding
 * classes. A layout id is first turned into a small local number through a static table. The
 * view's tag is then checked against the expected tag string before the matching binding is built.
 * Reverse lookups, from tag to layout id and from binding id to name, use holder classes loaded on
 * first use. The base adapters mapper is reported as a dependency so its layouts are resolved too.
 */
package com.priroto.voicecalldialer.speaktocall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priroto.voicecalldialer.speaktocall.databinding.ItemContactssListBindingImpl;
import com.priroto.voicecalldialer.speaktocall.databinding.ItemContactsssBindingImpl;
import com.priroto.voicecalldialer.speaktocall.databinding.ItemFavouritesBindingImpl;
import com.priroto.voicecalldialer.speaktocall.databinding.ItemReminderHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMCONTACTSSLIST = 1;

    private static final int LAYOUT_ITEMCONTACTSSS = 2;

    private static final int LAYOUT_ITEMFAVOURITES = 3;

    private static final int LAYOUT_ITEMREMINDERHISTORY = 4;

    /**
     * Maps resource layout ids to the local numbers above; SparseIntArray.get yields 0 for an
     * absent key, which is why the local numbers start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contactss_list, LAYOUT_ITEMCONTACTSSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contactsss, LAYOUT_ITEMCONTACTSSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favourites, LAYOUT_ITEMFAVOURITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder_history, LAYOUT_ITEMREMINDERHISTORY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0 and falls through to return null, leaving it to
        // other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A recognised layout whose root view has no tag is a hard failure rather than a null
            // result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMCONTACTSSLIST: {
                    // Only the tag with suffix _0 is accepted; any other tag, for example one
                    // ending in _1, throws instead of binding.
                    if ("layout/item_contactss_list_0".equals(tag)) {
                        return new ItemContactssListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contactss_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONTACTSSS: {
                    if ("layout/item_contactsss_0".equals(tag)) {
                        return new ItemContactsssBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contactsss is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAVOURITES: {
                    if ("layout/item_favourites_0".equals(tag)) {
                        return new ItemFavouritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favourites is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREMINDERHISTORY: {
                    if ("layout/item_reminder_history_0".equals(tag)) {
                        return new ItemReminderHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_reminder_history is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-root views only the first view's tag is checked; every path here returns null,
        // since none of the four layouts is built from a view array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the table both give 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is registered; any other id yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adding the base adapters mapper lets the framework consult it for layouts this mapper
        // returns null for.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder classes build their tables only when a lookup method first touches them, through the
     * JVM's lazy class initialization.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            // Keys must match exactly the tag strings tested in getDataBinder, since both
            // directions use the same text.
            sKeys.put("layout/item_contactss_list_0", R.layout.item_contactss_list);
            sKeys.put("layout/item_contactsss_0", R.layout.item_contactsss);
            sKeys.put("layout/item_favourites_0", R.layout.item_favourites);
            sKeys.put("layout/item_reminder_history_0", R.layout.item_reminder_history);
        }
    }
}
