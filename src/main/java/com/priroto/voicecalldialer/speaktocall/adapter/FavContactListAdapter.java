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
import com.priroto.voicecalldialer.speaktocall.databinding.ItemFavouritesBinding;
import com.priroto.voicecalldialer.speaktocall.model.Favourite;
import com.priroto.voicecalldialer.speaktocall.repository.FavouriteRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite contacts with dial and remove. The context is the screen, which implements
 * FAVUNFAVINTERFACE and is told the new count after each removal. The list is held by reference,
 * so a removal also changes the caller's list.
 */
public class FavContactListAdapter extends RecyclerView.Adapter<FavContactListAdapter.FavViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount works before setContacts is called.
     */
    private List<Favourite> favourites = new ArrayList<>();
    private final FavouriteRepository favouriteRepository;

    /**
     * context has to implement FAVUNFAVINTERFACE, or the remove click throws ClassCastException.
     */
    public FavContactListAdapter(Context context) {
        this.context = context;
        favouriteRepository = new FavouriteRepository(context);
    }

    public void setContacts(List<Favourite> favourites) {
        // No change is notified here, so the caller has to refresh the adapter after it replaces
        // the list.
        this.favourites = favourites;
    }

    @NonNull
    @Override
    public FavViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFavouritesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favourites, parent, false);
        return new FavViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FavViewHolder holder, int position) {
        Favourite favourite = favourites.get(position);
        holder.binding.contactName.setText(favourite.getContact_name());
        holder.binding.contactNumber.setText(favourite.getContact_number());

        holder.binding.ivDial.setOnClickListener(view -> {
            // ACTION_DIAL only fills the number in the dialer; no call is placed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + favourite.getContact_number()));
            context.startActivity(intent);
        });

        holder.binding.ivRemoveFav.setOnClickListener(view -> {
            // The row is deleted by its id, then taken out of the list at its current position.
            int removedPosition = holder.getAdapterPosition();
            favouriteRepository.deleteAllFavourite(favourite);
            // The bound position would be stale after earlier removals, because notifyItemRemoved
            // shifts rows without binding them again.
            favourites.remove(removedPosition);
            notifyItemRemoved(removedPosition);
            ((FAVUNFAVINTERFACE) context).Check_Zero(favourites.size());
        });
        // Bindings are applied now instead of on the next frame, so a recycled row never shows the
        // previous contact.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public class FavViewHolder extends RecyclerView.ViewHolder {
        ItemFavouritesBinding binding;

        public FavViewHolder(ItemFavouritesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
