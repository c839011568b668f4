/*
 * Shows Community records in a RecyclerView, in the reverse of the order they were given, each row
 * built from the item_community layout. onBindViewHolder fills a row from its item and attaches
 * three click handlers. A like tap raises the count on the in-memory item only. A follow tap flips
 * the item's follow flag and persists it with save(). A row tap puts the item into
 * application-wide data under "MessageData" and then opens PetsZiXunActivity.
 */
package com.lantanix.pets.adapater;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.db.bean.Community;
import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.activity.PetsZiXunActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityHolder> {

    private List<Community> list;
    Activity context;

    /**
     * Reverses the given list in place, so the caller's own list is reordered as well. Passing the
     * same list object twice puts it back in its first order.
     */
    public CommunityAdapter(Activity context, List<Community> list) {
        this.context = context;
        this.list = list;
        Collections.reverse(this.list);
    }

    /**
     * Swaps and reverses the list but does not notify the RecyclerView, so the caller must call a
     * notify method for the rows to change.
     */
    public void setList(List<Community> list) {
        this.list = list;
        Collections.reverse(this.list);
    }

    @NonNull
    @Override
    public CommunityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
        return new CommunityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityHolder holder, int position) {
        final Community item = list.get(position);
        // Type 1 items get the bundled default head image instead of loading the item's head URL.
        if (item.getType() == 1) {
            Glide.with(context).load(R.drawable.user_default_head).into(holder.image_head);
        } else {
            Glide.with(context).load(item.getHeadurl()).into(holder.image_head);
        }

        holder.text_nick.setText(item.getAuthor());
        holder.text_date.setText(item.getDate());
        holder.text_introduce.setText(item.getIntroduce());
        Glide.with(context).load(item.getPeturl()).into(holder.image_pets);
        // Concatenating with "" turns the int into text; passing the int to setText would be taken
        // as a string resource id instead.
        holder.text_dz_count.setText("" + item.getDznum());

        // Updates only the item object and the shown text, so a count of 5 becomes 6 with no
        // save() call here.
        holder.image_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = item.getDznum();
                num = num + 1;
                item.setDznum(num);
                holder.text_dz_count.setText("" + num);
            }
        });

        // INVISIBLE hides the follow button for type 1 items while keeping its space in the row
        // layout.
        if (item.getType() == 1) {
            holder.btn_add_gz.setVisibility(View.INVISIBLE);
        } else {
            // recycled holders may have hidden the button for an own post
            holder.btn_add_gz.setVisibility(View.VISIBLE);
            if (item.getAdd_gz()) {
                holder.btn_add_gz.setText("取消关注");
            } else {
                holder.btn_add_gz.setText("关注");
            }
            // Flips the flag, saves it, then reads it back to choose the label, so the text always
            // matches the stored state.
            holder.btn_add_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setAdd_gz(!item.getAdd_gz());
                    item.save();
                    if (item.getAdd_gz()) {
                        holder.btn_add_gz.setText("取消关注");
                    } else {
                        holder.btn_add_gz.setText("关注");
                    }
                }
            });
        }
        // The item must be stored before startActivity, because the opened activity gets no Intent
        // extras to carry it.
        holder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PetsApplication.mPetsApplication.saveGloabData("MessageData", item);
                context.startActivity(new Intent(context,PetsZiXunActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    class CommunityHolder extends RecyclerView.ViewHolder {
        CircleImageView image_head;
        TextView text_nick;
        TextView text_date;
        TextView text_introduce;
        ImageView image_pets;
        ImageView image_dz;
        TextView text_dz_count;
        Button btn_add_gz;
        View mParentView;

        public CommunityHolder(View view) {
            super(view);
            image_head = view.findViewById(R.id.image_head);
            text_nick = view.findViewById(R.id.text_nick);
            text_date = view.findViewById(R.id.text_date);
            text_introduce = view.findViewById(R.id.text_introduce);
            image_pets = view.findViewById(R.id.image_pets);
            image_dz = view.findViewById(R.id.image_dz);
            text_dz_count = view.findViewById(R.id.text_dz_count);
            btn_add_gz = view.findViewById(R.id.btn_add_gz);
            this.mParentView = view;
        }
    }
}
