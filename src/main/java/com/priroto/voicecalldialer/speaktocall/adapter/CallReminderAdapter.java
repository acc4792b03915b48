/*
 * Shows each stored call reminder as a row with contact, formatted date and time, and note, and
 * lets the user dial the number or open an Edit/Delete dialog for it. The list passed in is held
 * by reference and changed in place on delete, while the view model removes the stored record by
 * id. Editing closes the dialog and hands the reminder id to UpdateReminderActivity.
 */
package com.priroto.voicecalldialer.speaktocall.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.activity.UpdateReminderActivity;
import com.priroto.voicecalldialer.speaktocall.databinding.CustomDialogboxDataBinding;
import com.priroto.voicecalldialer.speaktocall.databinding.ItemReminderHistoryBinding;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import java.util.ArrayList;

public class CallReminderAdapter extends RecyclerView.Adapter<CallReminderAdapter.ReminderViewHolder> {
    Context context;
    ArrayList<CallReminder> callReminderList;
    CallReminderViewModel callReminderViewModel;
    /**
     * Rebuilt each time the dialog opens, so it refers to the most recently shown dialog.
     */
    CustomDialogboxDataBinding dialogboxDataBinding;
    /**
     * Holds only the row binding inflated last; each holder keeps its own binding, and that is
     * what onBindViewHolder writes to.
     */
    ItemReminderHistoryBinding binding;

    public CallReminderAdapter(Context context, ArrayList<CallReminder> callReminderList, CallReminderViewModel callReminderViewModel) {
        this.context = context;
        this.callReminderList = callReminderList;
        this.callReminderViewModel = callReminderViewModel;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reminder_history, parent, false);
        return new ReminderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {

        // The click lambdas below capture this reminder and this position at bind time, which is
        // why a delete later rebinds the rows that follow.
        CallReminder reminder = callReminderList.get(position);
        holder.binding.contactName.setText(reminder.getContactName());
        holder.binding.contactNumber.setText(reminder.getContactNumber());

        String formattedDate = EUGeneralClass.convertDate(reminder.getReminderDate());
        String formattedTime = EUGeneralClass.convertMillisecondsTo12Hour(reminder.getReminderTime());
        holder.binding.detail.setText(formattedDate + " at " + formattedTime);
        // The note always gets the fixed prefix, even when it is empty; CallReminderLatestAdapter
        // shows a placeholder instead.
        holder.binding.tvnote.setText("Note: " + reminder.getCnote());

        holder.binding.deleteOrUpdate.setOnClickListener(v -> {
            showEditDeleteDialog(reminder, position);
        });

        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        holder.binding.ivDialPad.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + reminder.getContactNumber()));
            context.startActivity(intent);
        });
    }

    /**
     * Builds a full-screen, transparent, untitled dialog from the shared custom dialog layout and
     * relabels its two buttons for this reminder.
     */
    private void showEditDeleteDialog(CallReminder callReminder, int position) {
        dialogboxDataBinding = CustomDialogboxDataBinding.inflate(LayoutInflater.from(context));

        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogboxDataBinding.getRoot());
        // A touch outside the dialog does not close it; the close icon made visible below does.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialogboxDataBinding.close.setVisibility(View.VISIBLE);
        // The layout's button ids keep their own names: tvBackUp acts as Edit and tvCancel acts as
        // Delete.
        dialogboxDataBinding.tvBackUp.setText("Edit");
        dialogboxDataBinding.tvCancel.setText("Delete");
        dialogboxDataBinding.text2.setVisibility(View.GONE);
        dialogboxDataBinding.text1.setText(callReminder.getContactName());

        dialogboxDataBinding.tvCancel.setOnClickListener(v -> {
            // Removes the stored record first, then the row. notifyItemRangeChanged rebinds the
            // rows from position onward so their lambdas capture their new positions; for example,
            // deleting index 1 of four rows leaves three, and the former rows 2 and 3 are rebound
            // as 1 and 2.
            callReminderViewModel.delete(callReminder.getId());
            callReminderList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, callReminderList.size());
            dialog.dismiss();
        });

        dialogboxDataBinding.tvBackUp.setOnClickListener(v -> {
            dialog.dismiss();
            Intent updateIntent = new Intent(context, UpdateReminderActivity.class);
            // The reminder id is passed under the extra key idDataChange.
            updateIntent.putExtra("idDataChange", callReminder.getId());
            context.startActivity(updateIntent);
        });

        dialogboxDataBinding.close.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so the count drops by one right after a delete.
        return callReminderList.size();
    }

    /**
     * Keeps the row's data binding so onBindViewHolder reaches the row views without lookups.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        ItemReminderHistoryBinding binding;

        public ReminderViewHolder(ItemReminderHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
