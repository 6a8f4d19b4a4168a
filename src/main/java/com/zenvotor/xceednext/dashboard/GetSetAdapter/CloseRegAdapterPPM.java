/*
 * RecyclerView adapter for CloseRegList items in the PPM flow. Each bind splits the task message
 * on "</lable>" into four parts: approved PPM, helpdesk, contract and remarks. It shows the PPM
 * row, labels it, capitalises the trimmed remarks, and shows the recipient's first name, or
 * "Admin" when the name is the text "null". Tapping a row saves the complaint id through
 * SessionManager, opens PPMRegisterComplaintAct with SessionID "2", and finishes the supplied
 * activity. The UserID field is shared by all rows and rewritten on every bind.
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
import com.zenvotor.xceednext.dashboard.Fragment.OpenFragment;
import com.zenvotor.xceednext.dashboard.GetSetList.CloseRegList;
import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;

public class CloseRegAdapterPPM extends RecyclerView.Adapter<CloseRegAdapterPPM.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<CloseRegList> closeRegLists;
    private Context context;
    public Activity activity;
    public OpenFragment Activity;
    /**
     * One UserID serves every row. Listeners read it at tap time, so they get the value written by
     * the most recent bind.
     */
    String UserID = "", MappedStatus = "";
    SessionManager manager;

    /**
     * ctx inflates rows, backs the SessionManager and starts the next screen. act is finished
     * after a row tap.
     */
    public CloseRegAdapterPPM(Context ctx, ArrayList<CloseRegList> closeRegLists, Activity act) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.closeRegLists = closeRegLists;
        manager = new SessionManager(context);
        activity = act;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.open_checkboxview, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CloseRegList event = closeRegLists.get(position);
        String GetMsg = event.getTaskMessage();
        // Example: "P1</lable>HD1</lable>C9</lable>ok." gives the four pieces "P1", "HD1", "C9"
        // and "ok.". Fewer than four pieces, including a trailing empty piece that split drops,
        // make arrSplit[3] throw ArrayIndexOutOfBoundsException.
        String[] arrSplit = GetMsg.split("</lable>");

        String approvedppm = arrSplit[0].trim();
        String helpdesk = arrSplit[1].trim();
        String contract = arrSplit[2].trim();
        String remar = arrSplit[3].trim();

        // This is set on every bind, so the PPM row is visible in every row this adapter shows.
        holder.ll_approveppm.setVisibility(View.VISIBLE);

        // "ok." becomes "ok " and then "Ok ". An empty remar makes removeLastChar throw.
        String remarks = removeLastChar(remar) + " ";
        String remarksCap = remarks.substring(0, 1).toUpperCase() + remarks.substring(1);

        holder.tv_Approveppm.setText(approvedppm);
        holder.tv_ppm.setText("PPM         :");
        holder.tv_helpdesk.setText(helpdesk);
        holder.tv_contract.setText(contract);
        holder.tv_Remarks.setText(remarksCap);
        holder.Sent_id.setText("Sent To    :");
        String firstname = event.getSendToFirstName();
        // Only the literal text "null" is replaced. A real null name would throw
        // NullPointerException.
        if (firstname.equals("null")) {
            holder.tv_Sendfrom.setText("Admin");
        } else {
            holder.tv_Sendfrom.setText(event.getSendToFirstName());
        }

        // This reads the session value under "0", the argument the click handler reuses when it
        // stores the complaint id.
        UserID = manager.getPreferences(context, "0");
        holder.linearBDM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PPMRegisterComplaintAct.class);
                // startActivity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("USERID", UserID);
                i.putExtra("CompIDPK", event.getTaskComplaintIDPK());
                i.putExtra("SessionID", "2");
                // The id is stored before the activity starts, so it is saved by the time
                // PPMRegisterComplaintAct runs.
                manager.setPreferences(context, "0", event.getTaskComplaintIDPK());
                context.startActivity(i);
                // Finishing the supplied activity keeps Back from returning to this list.
                activity.finish();
            }
        });


    }


    /**
     * Drops the final character, so "ok." becomes "ok". s must be non-empty.
     */
    private String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);

    }

    @Override
    public int getItemCount() {
        return closeRegLists.size();
    }


    /**
     * Unlike the non-PPM holder, this holder also finds the PPM container and its two text views.
     * Each lookup happens once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearBDM, ll_approveppm;
        public TextView tv_taskmsg, temptext, Sent_id, tv_helpdesk, tv_contract, tv_Remarks, tv_Sendfrom, tv_Approveppm, tv_ppm;
        public CheckBox cb_selecttask;


        public MyViewHolder(View itemView) {
            super(itemView);
            ll_approveppm = (LinearLayout) itemView.findViewById(R.id.ll_approveppm);
            linearBDM = (LinearLayout) itemView.findViewById(R.id.linearBDM);
            tv_taskmsg = (TextView) itemView.findViewById(R.id.tv_taskmsg);
            cb_selecttask = (CheckBox) itemView.findViewById(R.id.cb_selecttask);
            temptext = (TextView) itemView.findViewById(R.id.rc_opencount);
            Sent_id = (TextView) itemView.findViewById(R.id.Sent_id);
            tv_Approveppm = (TextView) itemView.findViewById(R.id.tv_Approveppm);
            tv_ppm = (TextView) itemView.findViewById(R.id.tv_ppm);
            tv_helpdesk = (TextView) itemView.findViewById(R.id.tv_helpdesk);
            tv_contract = (TextView) itemView.findViewById(R.id.tv_contract);
            tv_Remarks = (TextView) itemView.findViewById(R.id.tv_Remarks);
            tv_Sendfrom = (TextView) itemView.findViewById(R.id.tv_Sendfrom);
        }



    }
}
