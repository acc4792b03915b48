/*
 * Shows call reminders as read-only rows that use the same row layout as the editable reminder
 * list, with only the dial button wired up. Each row shows the contact name, the number, the
 * formatted date and time, and the note, or a placeholder when the note is empty.
 */
package com.priroto.voicecalldialer.speaktocall.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.databinding.ItemReminderHistoryBinding;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import java.util.ArrayList;

public class CallReminderLatestAdapter extends RecyclerView.Adapter<CallReminderLatestAdapter.LatestReminderViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so the rows reflect whatever the caller puts in this list.
     */
    ArrayList<CallReminder> callReminderList;
    CallReminderViewModel callReminderViewModel;
    /**
     * Overwritten by every onCreateViewHolder; each row uses its holder's own binding.
     */
    ItemReminderHistoryBinding binding;

    public CallReminderLatestAdapter(Context context, ArrayList<CallReminder> callReminderList) {
        this.context = context;
        this.callReminderList = callReminderList;
    }

    @NonNull
    @Override
    public LatestReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reminder_history, parent, false);
        return new LatestReminderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LatestReminderViewHolder holder, int position) {

        CallReminder reminder = callReminderList.get(position);
        holder.binding.contactName.setText(reminder.getContactName());
        holder.binding.contactNumber.setText(reminder.getContactNumber());
        String formattedDate = EUGeneralClass.convertDate(reminder.getReminderDate());
        String formattedTime = EUGeneralClass.convertMillisecondsTo12Hour(reminder.getReminderTime());
        holder.binding.detail.setText(formattedDate + " at " + formattedTime);
        // An empty note shows a placeholder; otherwise the note is shown without the Note prefix
        // that CallReminderAdapter adds.
        if (reminder.getCnote().isEmpty()) {
            holder.binding.tvnote.setText("No note found");
        } else {
            holder.binding.tvnote.setText(reminder.getCnote());
        }

        // Opens the dialer with the number filled in rather than calling directly.
        holder.binding.ivDialPad.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + reminder.getContactNumber()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return callReminderList.size();
    }

    /**
     * Wraps the row binding so that each bound row writes to its own views.
     */
    public class LatestReminderViewHolder extends RecyclerView.ViewHolder {
        ItemReminderHistoryBinding binding;

        public LatestReminderViewHolder(ItemReminderHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
