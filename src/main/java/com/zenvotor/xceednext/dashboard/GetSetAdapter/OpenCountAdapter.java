/*
 * RecyclerView adapter that shows OpenCountList items in open_checkboxview rows. Each bind splits
 * the task message on "</lable>" into helpdesk, contract and remarks. It shows the remarks with
 * their last character swapped for a space, without capitalising them. It shows the sender's first
 * name, or "Admin" when the name is the text "null". Tapping a row saves the complaint id through
 * SessionManager, opens RegisterComplaintAct with SessionID "1", and finishes the supplied
 * activity. The UserID field is shared across rows and rewritten on each bind.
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

import com.zenvotor.xceednext.dashboard.Activity.RegisterComplaintAct;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.GetSetList.OpenCountList;
import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;

public class OpenCountAdapter extends RecyclerView.Adapter<OpenCountAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<OpenCountList> openCountLists;
    private Context context;
    public Activity activity;
    /**
     * UserID is one field for all rows. Click listeners read it when tapped, so they see the value
     * from the latest bind.
     */
    String UserID = "", MappedStatus = "";
    SessionManager manager;

    /**
     * ctx inflates rows, builds the SessionManager and starts the next activity. act is the screen
     * finished after a tap.
     */
    public OpenCountAdapter(Context ctx, ArrayList<OpenCountList> openCountLists, Activity act) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.openCountLists = openCountLists;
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
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OpenCountList event = openCountLists.get(position);
        String GetMsg = event.getTaskMessage();
        // Example: "HD2</lable>C4</lable>pending." gives "HD2", "C4" and "pending.". Fewer than
        // three pieces make arrSplit[2] throw ArrayIndexOutOfBoundsException.
        String[] arrSplit = GetMsg.split("</lable>");

        String helpdesk = arrSplit[0].trim();
        String contract = arrSplit[1].trim();
        String remar = arrSplit[2].trim();
        // "pending." becomes "pending ". The case is left as sent, and an empty remar makes
        // removeLastChar throw.
        String remarks = removeLastChar(remar) + " ";
        holder.tv_helpdesk.setText(helpdesk);
        holder.tv_contract.setText(contract);
        holder.tv_Remarks.setText(remarks);
        String Firstname=event.getSendFrmFistName();
        // This compares with the literal text "null". An actual null would throw
        // NullPointerException.
        if(Firstname.equals("null"))
        {
            holder.tv_Sendfrom.setText("Admin");
        }
        else {
            holder.tv_Sendfrom.setText(event.getSendFrmFistName());
        }

        // This reads the session value under "0", which the click handler then overwrites with the
        // complaint id.
        UserID = manager.getPreferences(context, "0");
        holder.linearBDM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, RegisterComplaintAct.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("USERID", UserID);
                i.putExtra("CompIDPK", event.getTaskComplaintIDPK());
                // SessionID "1" here differs from the "2" the close-list adapters send to the same
                // kind of screen.
                i.putExtra("SessionID", "1");
                manager.setPreferences(context, "0", event.getTaskComplaintIDPK());
                context.startActivity(i);
                // Finishing the list activity keeps Back from returning to it.
                activity.finish();
            }
        });

    }


    /**
     * Returns s minus its last character, so "ab." becomes "ab". s must not be empty.
     */
    private String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);

    }

    @Override
    public int getItemCount() {
        return openCountLists.size();
    }




    /**
     * Views are looked up once when a row is inflated and reused on each later bind of that row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearBDM;
        public TextView tv_taskmsg, temptext, tv_helpdesk, tv_contract, tv_Remarks, tv_Sendfrom;
        public CheckBox cb_selecttask;


        public MyViewHolder(View itemView) {
            super(itemView);
            linearBDM = (LinearLayout) itemView.findViewById(R.id.linearBDM);
            tv_taskmsg = (TextView) itemView.findViewById(R.id.tv_taskmsg);
            cb_selecttask = (CheckBox) itemView.findViewById(R.id.cb_selecttask);
            temptext = (TextView) itemView.findViewById(R.id.rc_opencount);
            tv_helpdesk = (TextView) itemView.findViewById(R.id.tv_helpdesk);
            tv_contract = (TextView) itemView.findViewById(R.id.tv_contract);
            tv_Remarks = (TextView) itemView.findViewById(R.id.tv_Remarks);
            tv_Sendfrom = (TextView) itemView.findViewById(R.id.tv_Sendfrom);
        }



    }
}
