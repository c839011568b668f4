/*
 * A RecyclerView adapter that binds each Community to a title, an introduction and a Glide-loaded
 * picture. On a tap it passes the item to PetsZiXunActivity through the application's global
 * store. The list is held by reference and is neither copied nor changed here, so a caller that
 * changes it must notify the adapter itself.
 */
package com.lantanix.pets.adapater;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.db.bean.Community;
import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.activity.PetsZiXunActivity;

import java.util.List;

/**
 * Shows pet-keeping articles or system messages in the given order; tapping one opens it.
 */
public class KeepPetsAdapter extends RecyclerView.Adapter<KeepPetsAdapter.KeepPetsHolder> {

    private List<Community> list;
    /**
     * Being an Activity lets startActivity run without FLAG_ACTIVITY_NEW_TASK, and it ties Glide
     * loads to the activity's lifecycle.
     */
    Activity context;

    public KeepPetsAdapter(Activity context, List<Community> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public KeepPetsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keeppets, parent, false);
        return new KeepPetsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KeepPetsHolder holder, int position) {
        // The item is final so the click listener captures this position's object. The listener is
        // replaced on every rebind, so a recycled row always opens its current item.
        final Community item = list.get(position);
        holder.text_title.setText(item.getTitle());
        holder.text_introduce.setText(item.getIntroduce());
        Glide.with(context).load(item.getPeturl()).into(holder.image_pets);
        holder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handed on as CommunityAdapter does.
                PetsApplication.mPetsApplication.saveGloabData("MessageData", item);
                // The global is written before the start, so the detail screen finds it in its
                // onCreate.
                context.startActivity(new Intent(context, PetsZiXunActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding doesn't search the view
     * tree again. mParentView is the whole row and serves as the click target.
     */
    class KeepPetsHolder extends RecyclerView.ViewHolder {
        TextView text_title;
        TextView text_introduce;
        ImageView image_pets;
        View mParentView;

        public KeepPetsHolder(View view) {
            super(view);
            text_title = view.findViewById(R.id.text_title);
            text_introduce = view.findViewById(R.id.text_introduce);
            image_pets = view.findViewById(R.id.image_pets);
            this.mParentView = view;
        }
    }
}
