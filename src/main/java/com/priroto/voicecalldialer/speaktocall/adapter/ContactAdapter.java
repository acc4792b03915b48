/*
 * Shows contacts in one of two row layouts and filters them by a search query, highlighting the
 * matched part of the name or number. setContacts supplies the full list. getFilter returns
 * ItemFilter, which builds a new filtered list off the main thread and publishes it together with
 * the query that highlightMatch reads as rows bind. Rows show a photo when one exists and
 * two-letter initials otherwise, slide in the first time each position is bound, and report taps
 * to the OnItemClickListener with the contact and its position in the filtered list.
 */
package com.priroto.voicecalldialer.speaktocall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.model.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    /**
     * The full list; filtering searches this, never the previous filtered result, so a wider query
     * brings contacts back.
     */
    private List<Contact> contacts;
    /**
     * What the rows show and getItemCount counts; replaced by setContacts and by each published
     * filter result.
     */
    private List<Contact> filteredContacts = new ArrayList<>();
    private Context context;
    private ItemFilter mFilter = new ItemFilter();
    private OnItemClickListener mOnItemClickListener;
    private int layoutType;
    /**
     * Highest position animated so far; -1 means none yet.
     */
    private int lastPosition = -1;
    /**
     * Lower-cased query stored by publishResults; an empty value means no highlighting.
     */
    private String searchQuery = "";
    /**
     * Holds only the last inflated row view.
     */
    private View view;

    public ContactAdapter(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Must run before the adapter is shown or filtered, since onBindViewHolder and
     * performFiltering read these lists.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        // Both fields point to the same list until a filter runs. After that, filteredContacts
        // is a new list.
        this.filteredContacts = contacts;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // layoutType 0 uses the full item layout, anything else the compact one
        int layoutResourceId = (layoutType == 0) ? R.layout.item_voice_call_dialer : R.layout.item_contact_small;
        this.view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResourceId, viewGroup, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {
        Contact contact = filteredContacts.get(position);

        // Selecting the TextViews lets marquee text scroll when the layout turns marquee on.
        contactViewHolder.contactName.setSelected(true);
        contactViewHolder.contactNumber.setSelected(true);
        highlightMatch(contactViewHolder.contactName, contact.getName());
        highlightMatch(contactViewHolder.contactNumber, contact.getPhoneNumber());
        // position is the index in the filtered list at bind time, not in the full list.
        contactViewHolder.selectedContactLayout.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, contact, position));

        // Show the contact photo if available, otherwise the name initials
        if (contact.getPhotoUri() != null) {
            contactViewHolder.drawableTextView.setVisibility(View.GONE);
            contactViewHolder.contactPhoto.setVisibility(View.VISIBLE);
            Contact.loadImage(contactViewHolder.contactPhoto, contact.getPhotoUri());
        } else {
            contactViewHolder.contactPhoto.setVisibility(View.GONE);
            contactViewHolder.drawableTextView.setVisibility(View.VISIBLE);
            String contactName = contact.getName();
            if (contactName != null && !contactName.isEmpty()) {
                // Example: Alice gives AL, and a one-letter name such as A is used whole.
                String initials = contactName.length() >= 2 ? contactName.substring(0, 2) : contactName;
                contactViewHolder.drawableTextView.setText(initials.toUpperCase());
            } else {
                contactViewHolder.drawableTextView.setText("Default");
            }
        }

        // Apply animations
        setAnimation(contactViewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    /**
     * Animates a row only when its position is past every position animated before, so scrolling
     * back up shows no animation; after rows 0 to 5 animate, rebinding row 3 does nothing.
     * lastPosition is not reset when a filter publishes, so filtered rows at positions already
     * seen appear without animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private void highlightMatch(TextView textView, String text) {
        // With no search active, or no text (a contact without a name), the plain text is set,
        // which clears any span left on a recycled row.
        if (text == null || searchQuery == null || searchQuery.isEmpty()) {
            textView.setText(text);
            return;
        }

        // Matching ignores case, but the spans go on the original text. Example: query jo in John
        // gives startIndex 0 and a span from 0 to 2, marking Jo.
        String lowerCaseText = text.toLowerCase();
        String lowerCaseQuery = searchQuery.toLowerCase();
        int startIndex = lowerCaseText.indexOf(lowerCaseQuery);

        if (startIndex >= 0) {
            SpannableString spannableString = new SpannableString(text);
            // Two spans cover the same range: one sets the text colour and one the highlight
            // background.
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.textColor)),
                    startIndex,
                    startIndex + searchQuery.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new BackgroundColorSpan(context.getResources().getColor(R.color.textHighlight)),
                    startIndex,
                    startIndex + searchQuery.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            textView.setText(spannableString);
        } else {
            textView.setText(text);
        }
    }

    private int getRandomColor() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * Calling filter with a query on the returned Filter updates both the shown rows and the
     * highlight query.
     */
    public Filter getFilter() {
        return mFilter;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Contact contact, int position);
    }

    /**
     * Looks up the row views by id once; both layouts need these ids, because either one may be
     * inflated.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView contactName;
        TextView contactNumber;
        TextView drawableTextView;
        ImageView contactPhoto;
        LinearLayout selectedContactLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
            contactName = itemView.findViewById(R.id.contact_name);
            contactNumber = itemView.findViewById(R.id.contact_number);
            drawableTextView = itemView.findViewById(R.id.drawableTextView);
            selectedContactLayout = itemView.findViewById(R.id.selectedContact_layout);
            contactPhoto = itemView.findViewById(R.id.contact_photo);
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // This method runs off the main thread, so it filters with its own copy of the query;
            // publishResults stores it for highlightMatch together with the filtered list.
            String searchQuery = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Reads the full list, so setContacts must have run first. An empty query matches
            // every contact, since every string contains and starts with the empty string.
            List<Contact> allContacts = contacts;
            List<Contact> filteredList = new ArrayList<Contact>(allContacts.size());

            for (int i = 0; i < allContacts.size(); i++) {
                String name = allContacts.get(i).getName();
                String number = allContacts.get(i).getPhoneNumber();
                // The name matches anywhere in the text, but the number matches only as a prefix;
                // a contact without a name can still match by number.
                if ((name != null && name.toLowerCase().contains(searchQuery)) || number.toLowerCase().startsWith(searchQuery)) {
                    filteredList.add(allContacts.get(i));
                }
            }

            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the new filtered one; the full list is left as it was.
            filteredContacts = (ArrayList<Contact>) results.values;
            searchQuery = constraint.toString().toLowerCase(); // Update the search query
            // A full refresh rebinds every visible row, so the highlighting follows the new query.
            notifyDataSetChanged();
        }
    }
}
