/*
 * A fragment hosting the community feed in a vertical list with dividers. The view starts with an
 * empty adapter, and each onResume swaps in a fresh list from SQLiteManager.getCommunityList. That
 * list comes in ascending id order, so the top row being the newest depends on how
 * CommunityAdapter orders it.
 */
package com.lantanix.pets.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.db.bean.Community;
import com.lantanix.pets.R;
import com.lantanix.pets.adapater.CommunityAdapter;
import com.lantanix.pets.tools.SQLiteManager;

import java.util.ArrayList;

/**
 * The community feed: all posts, newest on top.
 */
public class CommunityFragmennt extends Fragment {
    /**
     * Created in onCreateView and reused by onResume, so it must exist before onResume runs.
     */
    CommunityAdapter mCommunityAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.community_recyclerView);
        // onResume, which always follows, loads the posts.
        mCommunityAdapter = new CommunityAdapter(getActivity(), new ArrayList<Community>());
        recyclerView.setAdapter(mCommunityAdapter);
        // Setting the adapter before the layout manager is fine, because the RecyclerView lays
        // nothing out until it has both.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every show, so that a post published meanwhile shows on top.
        mCommunityAdapter.setList(SQLiteManager.getCommunityList());
        // setList replaces the whole list with no item-level change known, so every row is
        // rebound.
        mCommunityAdapter.notifyDataSetChanged();
    }
}
