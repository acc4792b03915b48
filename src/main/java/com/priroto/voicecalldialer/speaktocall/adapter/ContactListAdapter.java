/*
 * Shows contacts with a favourite toggle and a dial button, and filters them by name or number.
 * setContacts supplies the contact list and the phone numbers already marked favourite, and it
 * creates the FavouriteRepository the toggle writes to, so it must run before any row is bound or
 * tapped. Each toggle updates the stored favourites and the in-memory number list together, so the
 * icon stays right when rows are rebound. ItemFilter searches the full list off the main thread
 * and swaps in the result.
 */
package com.priroto.voicecalldialer.speaktocall.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.databinding.ItemContactsssBinding;
import com.priroto.voicecalldialer.speaktocall.model.Contact;
import com.priroto.voicecalldialer.speaktocall.model.Favourite;
import com.priroto.voicecalldialer.speaktocall.repository.FavouriteRepository;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> {
    private List<Contact> contacts;
    private List<Contact> filteredContacts = new ArrayList<>();
    private Context context;
    private ItemFilter mFilter = new ItemFilter();
    private OnItemClickListener mOnItemClickListener;
    private int lastPosition = -1;
    /**
     * Phone numbers of favourite contacts; membership, matched on the exact number string, decides
     * each row's icon.
     */
    private ArrayList<String> favList = new ArrayList<>();
    private ItemContactsssBinding binding;
    /**
     * Created in setContacts; null until that call.
     */
    FavouriteRepository favouriteRepository;

    public ContactListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setContacts(List<Contact> contacts, ArrayList<String> favList) {
        this.contacts = contacts;
        this.filteredContacts = contacts;
        // The favList reference is kept, not copied, so toggles also change the caller's list.
        this.favList = favList;
        // A new repository is created on each call.
        favouriteRepository = new FavouriteRepository(context);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_contactsss, viewGroup, false);
        return new ContactViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int position) {
        contactViewHolder.onBind(filteredContacts.get(position));
        //set animation
        setAnimation(contactViewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    /**
     * Animates only positions past the highest one animated so far; after rows 0 to 9 animate,
     * scrolling back to row 4 shows it without animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public Filter getFilter() {
        return mFilter;
    }

    public interface OnItemClickListener {
        /**
         * Also receives the row's initials view along with the contact and its position.
         */
        void onItemClick(View view, Contact item, int pos, TextView drawableTextView);
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        private final ItemContactsssBinding binding;

        ContactViewHolder(ItemContactsssBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds one contact and resets every listener, because holders are recycled across
         * contacts.
         */
        void onBind(Contact contact) {
            binding.contactName.setSelected(true);
            binding.contactNumber.setSelected(true);
            binding.contactName.setText(contact.getName());
            binding.contactNumber.setText(contact.getPhoneNumber());

            // getAdapterPosition is read when the tap happens, so it reflects any moves since
            // binding.
            binding.selectedContactLayout.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, contact, getAdapterPosition(), binding.drawableTextView));
            binding.ivCallDialer.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: " + contact.getPhoneNumber()));
                context.startActivity(intent);
            });

            // Sets the icon from favList at bind time: bg_dialer for a favourite, bg_unfav
            // otherwise.
            if (favList.contains(contact.getPhoneNumber())) {
                binding.ivFav.setBackgroundResource(R.drawable.bg_dialer);
            } else {
                binding.ivFav.setBackgroundResource(R.drawable.bg_unfav);
            }
            // The toggle checks favList at tap time, not the bound state, so repeated taps
            // alternate. Removing deletes the stored rows for the number, and adding stores a new
            // Favourite with the contact's name and number. favList changes in both branches, so a
            // rebind shows the same icon.
            binding.ivFav.setOnClickListener(view -> {
                if (favList.contains(contact.getPhoneNumber())) {
                    binding.ivFav.setBackgroundResource(R.drawable.bg_unfav);
                    favouriteRepository.deleteAllData(contact.getPhoneNumber());
                    favList.remove(contact.getPhoneNumber());
                } else {
                    Favourite favourite = new Favourite();
                    favourite.setContact_name(contact.getName());
                    favourite.setContact_number(contact.getPhoneNumber());
                    favouriteRepository.insertFavourite(favourite);
                    binding.ivFav.setBackgroundResource(R.drawable.bg_dialer);
                    favList.add(contact.getPhoneNumber());
                }
            });


            // Load contact photo if available, otherwise show drawable text view
            if (contact.getPhotoUri() != null) {
                binding.drawableTextView.setVisibility(View.GONE);
                binding.contactPhoto.setVisibility(View.VISIBLE);
                Contact.loadImage(binding.contactPhoto, contact.getPhotoUri());
            } else {
                binding.contactPhoto.setVisibility(View.GONE);
                binding.drawableTextView.setVisibility(View.VISIBLE);

                String contactName = contact.getName();
                if (contactName != null && !contactName.isEmpty()) {
                    // Example: Ravi gives RA, and a one-letter name is used whole.
                    String initials = contactName.length() >= 2 ? contactName.substring(0, 2) : contactName;
                    binding.drawableTextView.setText(initials.toUpperCase());
                } else {
                    binding.drawableTextView.setText("Default");
                }
            }
            // Applies the binding changes now rather than on the next frame, so the row is
            // complete before it is measured.
            binding.executePendingBindings();
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is lower-cased once, and each name and number is lower-cased per contact,
            // so matching ignores case. An empty query keeps every contact.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Filters from the full list, never the previous result.
            List<Contact> allContacts = contacts;
            List<Contact> filteredList = new ArrayList<Contact>(allContacts.size());
            for (int i = 0; i < allContacts.size(); i++) {
                String name = allContacts.get(i).getName();
                String number = allContacts.get(i).getPhoneNumber();
                // Unlike ContactAdapter, the number matches anywhere rather than as a prefix; a
                // contact without a name can still match by number.
                if ((name != null && name.toLowerCase().contains(filterString)) || number.toLowerCase().contains(filterString)) {
                    filteredList.add(allContacts.get(i));
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown list changes; the query is not stored, so the rows show no
            // highlighting.
            filteredContacts = (ArrayList<Contact>) results.values;
            notifyDataSetChanged();
        }
    }

}
