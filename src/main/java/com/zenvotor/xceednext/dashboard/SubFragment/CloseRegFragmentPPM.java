package com.zenvotor.xceednext.dashboard.SubFragment;

import android.support.v7.widget.RecyclerView;

import com.zenvotor.xceednext.dashboard.GetSetAdapter.CloseRegAdapterPPM;
import com.zenvotor.xceednext.dashboard.GetSetList.CloseRegList;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * History tab of TaskInboxPPM: the PPM work orders the signed-in user has sent on or rejected
 * (form 135), shown with CloseRegAdapterPPM; a row opens the work order read-only. It loads its
 * list as the Approvals tab does, from its own address.
 */
public class CloseRegFragmentPPM extends OpenFragmentPPM {

    @Override
    String url() {
        // userid is inherited and already set in onCreateView before the base class calls url().
        return new ServiceURL().GetSENTREJECTPPMDetails_URL(userid);
    }

    @Override
    boolean bind(RecyclerView list, JSONObject reply) throws JSONException {
        ArrayList<CloseRegList> closeRegLists = new ArrayList<>();

        // The History reply keeps its rows under "SENTREJECTPPM", not the Approvals key. A row
        // missing any of the three fields fails the whole list.
        JSONArray jsonArray = reply.getJSONArray("SENTREJECTPPM");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // The work order id goes into the complaint-id slot.
            CloseRegList closeRegList = new CloseRegList();
            closeRegList.setTaskMessage(jsonObject.getString("Message"));
            closeRegList.setTaskComplaintIDPK(jsonObject.getString("TransactionID"));
            closeRegList.setSendToFirstName(jsonObject.getString("SendToFirstName"));
            closeRegLists.add(closeRegList);
        }

        // An adapter is set only when there are rows; otherwise the list keeps what it had.
        if (closeRegLists.size() > 0) {
            list.setAdapter(new CloseRegAdapterPPM(getContext(), closeRegLists, activity));
        }
        return closeRegLists.size() > 0;
    }
}
