/*
 * Binds a list of open PPM task rows into a RecyclerView. For each row, onBindViewHolder splits
 * the task message on the "</lable>" marker into helpdesk, contract and remarks text, shows the
 * sender or "Admin", and attaches a click handler. The click opens PPMRegisterComplaintAct for
 * that row's complaint ID and finishes the host activity. The session manager is shared by all
 * rows: every bind reads UserID from it and every click writes to it.
 */
package com.zenvotor.xceednext.dashboard.GetSetAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.Activity.PPMRegisterComplaintAct;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.GetSetList.OpenCountList;
import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;

public class OpenCountAdapterPPM extends RecyclerView.Adapter<OpenCountAdapterPPM.MyViewHolder> {
    Context context;
    private LayoutInflater inflater;
    private ArrayList<OpenCountList> openCountLists;
    public Activity activity;
    SessionManager manager;
    /**
     * UserID is one field shared by all rows, so a click handler sends whatever value the most
     * recent bind read, not a value captured for its own row.
     */
    String UserID = "", MappedStatus = "", ruStatus;

    public OpenCountAdapterPPM(Context context, ArrayList<OpenCountList> data, Activity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so later changes to it show up only after the
        // adapter is notified.
        this.openCountLists = data;
        manager = new SessionManager(context);
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.open_checkboxview, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final OpenCountList current = openCountLists.get(position);
        String message = current.getTaskMessage();
        // The message must contain at least three "</lable>" markers so that indices 1 to 3 exist;
        // index 0, the text before the first marker, is not shown.
        String[] arrSplit = message.split("</lable>");
        String helpdesk = arrSplit[1].trim();
        String contract = arrSplit[2].trim();
        String remarks = arrSplit[3].trim();
        // Capitalises only the first character and needs a non-empty helpdesk, e.g. "pump room"
        // becomes "Pump room".
        helpdesk = helpdesk.substring(0, 1).toUpperCase() + helpdesk.substring(1);
        // Drops the last character and appends a space, e.g. "Check filter." becomes "Check filter
        // ".
        remarks = removeLastChar(remarks) + " ";
        holder.tv_ppm.setText("PPM         :");
        holder.tv_helpdesk.setText(helpdesk);
        holder.tv_contract.setText(contract);
        holder.tv_Remarks.setText(remarks);

        // Compares against the four-letter text "null", as it may come from serialised data, not
        // against a Java null reference.
        if (current.getSendFrmFistName().equals("null")) {
            holder.tv_Sendfrom.setText("Admin");
        } else {

            holder.tv_Sendfrom.setText(current.getSendFrmFistName());
        }
        UserID = manager.getPreferences(context, "0");

        holder.linearBDM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PPMRegisterComplaintAct.class);
                // NEW_TASK is required when startActivity is called on a Context that may not be
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("USERID", UserID);
                intent.putExtra("CompIDPK", current.getTaskComplaintIDPK());
                intent.putExtra("SessionID", "1");
                // Overwrites the "0" preference, the same key that bind reads into UserID, with
                // this row's complaint ID before the new screen starts.
                manager.setPreferences(context, "0", current.getTaskComplaintIDPK());
                context.startActivity(intent);
                activity.finish();
            }
        });

    }
    private String removeLastChar(String s) {
        // Needs a non-empty string: "abc" gives "ab".
        return s.substring(0, s.length() - 1);
    }

    @Override
    public int getItemCount() {
        return openCountLists.size();
    }


    /**
     * Caches each row's views once per inflation, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  tv_taskmsg, temptext, tv_ppm, tv_helpdesk, tv_Sendfrom, tv_contract, tv_Remarks;
        public CheckBox cb_selecttask;
        public LinearLayout linearBDM;


        public MyViewHolder(View itemView) {
            super(itemView);
            linearBDM = (LinearLayout) itemView.findViewById(R.id.linearBDM);
            tv_taskmsg = (TextView) itemView.findViewById(R.id.tv_taskmsg);
            cb_selecttask = (CheckBox) itemView.findViewById(R.id.cb_selecttask);
            temptext = (TextView) itemView.findViewById(R.id.rc_opencount);
            tv_ppm = (TextView) itemView.findViewById(R.id.tv_ppm);
            tv_helpdesk = (TextView) itemView.findViewById(R.id.tv_helpdesk);
            tv_contract = (TextView) itemView.findViewById(R.id.tv_contract);
            tv_Remarks = (TextView) itemView.findViewById(R.id.tv_Remarks);
            tv_Sendfrom = (TextView) itemView.findViewById(R.id.tv_Sendfrom);
        }
    }


}
