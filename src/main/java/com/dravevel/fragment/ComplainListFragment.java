/*
 * Lists complaints in one tab of a filtered view and opens a complaint's detail page when its row
 * is clicked. The complaints and the tab index arrive in the fragment arguments. initView filters
 * them into data, which backs the adapter. When a row is clicked and the complaint is unread, the
 * fragment also posts a read-status update. Once that update replies, it asks the hosting
 * ComplainActivity to refresh that complaint.
 */
package com.dravevel.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.ComplainActivity;
import com.dravevel.activity.ComplainDetailActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.ComplainAdapter;
import com.dravevel.entity.Complain;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.tc.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainListFragment extends BaseV4Fragment implements ComplainAdapter.OnDetailClicked {
    ListView complainLV;
    TextView remindTV;
    List<Complain> complains = new ArrayList<>();
    /**
     * Holds the filtered subset that the adapter shows. Click positions index into this list, not
     * into complains.
     */
    List<Complain> data;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.complan_list_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        // The arguments must carry "complains" and "page". A missing bundle fails here.
        complains = getArguments().getParcelableArrayList("complains");
        data = new ArrayList<>();
        int page = getArguments().getInt("page");
        // Page 0 shows everything, page 1 only isHandle == 0, and page 2 only isHandle == 1. Any
        // other page leaves data empty, so the remind text is shown.
        if (page == 0) {
            data.addAll(complains);
        } else if (page == 1) {
            for (int i = 0; i < complains.size(); i++) {
                Complain complain = complains.get(i);
                if (complain.getIsHandle() == 0) {
                    data.add(complain);
                }
            }
        } else if (page == 2) {
            for (int i = 0; i < complains.size(); i++) {
                Complain complain = complains.get(i);
                if (complain.getIsHandle() == 1) {
                    data.add(complain);
                }

            }
        }
        // An empty tab hides the list and shows remindTV instead of an empty ListView.
        if (data != null && data.size() > 0) {
            complainLV.setVisibility(View.VISIBLE);
            remindTV.setVisibility(View.GONE);
            ComplainAdapter adapter = new ComplainAdapter(getActivity(), R.layout.msg_item, data);
            adapter.setOnDetailClicked(this);
            complainLV.setAdapter(adapter);
        } else {
            complainLV.setVisibility(View.GONE);
            remindTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(int position) {
        final Complain complain = data.get(position);
        // Only unread complaints (read == 0) trigger the status request. The detail screen opens
        // below in every case, without waiting for the reply.
        if (complain.getRead() == 0) {
            // The host is kept here: the reply may come after this page was replaced by another.
            final ComplainActivity host = (ComplainActivity) getActivity();
            NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("https://scenic.example/api/rest/appcommon/updateReadStatus", "POST", new NetCallback() {
                @Override
                public void onResponse(final JSONObject jsonObject) {
                    // The reply is handed to the UI thread before the activity is touched. The
                    // cast requires the host to be a ComplainActivity.
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            host.refreshData(complain.getId());
                        }
                    });
                }
            }, getActivity()) {
                @Override
                public ContentValues getRequestValues() {
                    // The request sends the complaint id, the current user's vcode and personId,
                    // and the fixed type "jq_complaints".
                    values.put("id", complain.getId() + "");
                    values.put("vcode", SmartApplication.getInstance().getLoginUser().getVcode());
                    values.put("type", "jq_complaints");
                    values.put("personId", SmartApplication.getInstance().getLoginUser().getPersonId());
                    return values;
                }
            });
        }

        Intent intent = new Intent(getActivity(), ComplainDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("complain", complain);
        Log.d("complain", "onClick: "+complain.toString());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
