/*
 * Shows either the first stored Pet in a detail section or an empty-state panel that opens
 * AddPetActivity, above a list of kept pets from SQLiteManager. onCreateView builds the list,
 * looks up views, then runs doAction. onResume runs doAction again, so a pet added in another
 * screen shows on return. initView must run before doAction, which uses the fields it fills.
 */
package com.lantanix.pets.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.db.bean.Pet;
import com.lantanix.pets.R;
import com.lantanix.pets.activity.AddPetActivity;
import com.lantanix.pets.adapater.KeepPetsAdapter;
import com.lantanix.pets.tools.SQLiteManager;

import java.util.List;

public class KeepPetsFragmennt extends Fragment {
    private static final String TAG = "KeepPetsFragmennt";
    private RecyclerView mCollectRecyclerView;
    KeepPetsAdapter mKeepPetsAdapter;
    View view = null;
    LinearLayout layout_no_pets;
    LinearLayout layout_pets;
    ImageView image_head;
    TextView text_nick;
    TextView text_type;
    LinearLayout layout_clear;
    TextView text_date;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_keeppets, container, false);
        initRecyclerView();
        initView();
        doAction();
        return view;
    }

    private void initView() {
        layout_no_pets = view.findViewById(R.id.layout_no_pets);
        layout_pets = view.findViewById(R.id.layout_pets);
        image_head = view.findViewById(R.id.image_head);
        text_nick = view.findViewById(R.id.text_nick);
        text_type = view.findViewById(R.id.text_type);
        layout_clear = view.findViewById(R.id.layout_clear);
        text_date = view.findViewById(R.id.text_date);
    }

    private void doAction() {
        // Loads every stored Pet, but only the first one is shown; an empty or null result
        // switches to the empty state.
        List<Pet> list = Pet.listAll(Pet.class);
        if(list != null && list.size() > 0){
            layout_no_pets.setVisibility(View.INVISIBLE);
            layout_pets.setVisibility(View.VISIBLE);
            final Pet pet = list.get(0);
            if(pet != null){
                text_nick.setText(pet.getPetname());
                text_type.setText(pet.getPetstyle());
                text_date.setText(pet.getPetborndate());
            }
            // The click handler is attached even when the first entry is null. Calling
            // pet.delete() on that null would throw.
            layout_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting and then calling doAction again shows the next stored pet, or the
                    // empty panel once none remain.
                    pet.delete();
                    doAction();
                }
            });
        }else{
            layout_no_pets.setVisibility(View.VISIBLE);
            layout_pets.setVisibility(View.INVISIBLE);
            layout_no_pets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No result is awaited here; the new pet appears because onResume reruns
                    // doAction when this screen returns.
                    getActivity().startActivity(new Intent(getActivity(), AddPetActivity.class));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the call in onCreateView, doAction runs twice when the fragment is first
        // shown.
        doAction();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initRecyclerView() {
        mCollectRecyclerView = view.findViewById(R.id.collect_recyclerView);
        // The pet list is fetched once, when the view is created; later data changes reach the
        // adapter only through that same list object.
        mKeepPetsAdapter = new KeepPetsAdapter(getActivity(), SQLiteManager.getKeepPetsList());
        mCollectRecyclerView.setAdapter(mKeepPetsAdapter);
        mCollectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCollectRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //延迟更新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rebinds all rows from the list the adapter already holds, without fetching again
                // from SQLiteManager.
                mKeepPetsAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }
}
