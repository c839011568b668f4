/*
 * Builds the user screen: five entry panels each open their own activity through one shared click
 * listener that branches on view id. Two counters come from SQLiteManager.getCommunityList: the
 * number of type 1 records, and the number of records that are followed or of type 1. The counts
 * are worked out once in onCreateView and are not refreshed when the screen resumes.
 */
package com.lantanix.pets.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.db.bean.Community;
import com.lantanix.pets.R;
import com.lantanix.pets.activity.DynamicMsgActivity;
import com.lantanix.pets.activity.FansActivity;
import com.lantanix.pets.activity.MyConcernActivity;
import com.lantanix.pets.activity.SetActivity;
import com.lantanix.pets.activity.SystemMsgActivity;
import com.lantanix.pets.tools.SQLiteManager;

import java.util.ArrayList;
import java.util.List;

public class UserFragmennt extends Fragment {

    private View view = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user, container, false);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The listener field is already set when this runs, because instance field initializers run
     * while the fragment is constructed.
     */
    void initView() {

        LinearLayout layout_dt = view.findViewById(R.id.layout_dt);
        LinearLayout layout_gz = view.findViewById(R.id.layout_gz);
        LinearLayout layout_fs = view.findViewById(R.id.layout_fs);
        LinearLayout layout_xx = view.findViewById(R.id.layout_xx);
        LinearLayout layout_sz = view.findViewById(R.id.layout_sz);

        layout_sz.setOnClickListener(listener);
        layout_xx.setOnClickListener(listener);
        layout_fs.setOnClickListener(listener);
        layout_gz.setOnClickListener(listener);
        layout_dt.setOnClickListener(listener);

        // A null list leaves both filtered lists empty, so both counters show 0.
        List<Community> list = SQLiteManager.getCommunityList();
        List<Community> dtlist = new ArrayList<>();
        if(list!=null){
            for(int i=0; i<list.size(); i++){
                Community community = list.get(i);
                if(community != null&&community.getType()==1){
                    dtlist.add(community);
                }
            }
        }

        TextView text_dt = view.findViewById(R.id.text_dt);
        // Adding "" makes the count text; a bare int passed to setText would be taken as a string
        // resource id.
        text_dt.setText(""+dtlist.size());

        List<Community> gzlist = new ArrayList<>();
        if(list!=null){
            for(int i=0; i<list.size(); i++){
                Community community = list.get(i);
                // Type 1 records are counted here as well, so this count is never below the one
                // above. For example, 3 type 1 records plus 2 followed others give 3 and 5.
                if(community != null&&(community.getAdd_gz()||community.getType()==1)){
                    gzlist.add(community);
                }
            }
        }

        TextView text_gz = view.findViewById(R.id.text_gz);
        text_gz.setText(""+gzlist.size());
    }


    /**
     * A view id that matches no case falls through the switch without doing anything.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every case calls getActivity(), so a click is expected only while the fragment is
            // attached to its activity.
            switch (v.getId()) {
                case R.id.layout_dt:
                    getActivity().startActivity(new Intent(getActivity(), DynamicMsgActivity.class));
                    break;
                case R.id.layout_gz:
                    getActivity().startActivity(new Intent(getActivity(), MyConcernActivity.class));
                    break;
                case R.id.layout_fs:
                    getActivity().startActivity(new Intent(getActivity(), FansActivity.class));
                    break;
                case R.id.layout_xx:
                    getActivity().startActivity(new Intent(getActivity(), SystemMsgActivity.class));
                    break;
                case R.id.layout_sz:
                    getActivity().startActivity(new Intent(getActivity(), SetActivity.class));
                    break;

            }

        }
    };

}
