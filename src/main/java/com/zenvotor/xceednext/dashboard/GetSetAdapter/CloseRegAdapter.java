/*
 * RecyclerView adapter that shows CloseRegList items in open_checkboxview rows. Each bind splits
 * the item's task message on the "</lable>" marker into helpdesk, contract and remarks text. It
 * trims the remarks and capitalises them, and shows the recipient's first name, or "Admin" when
 * that name is the text "null". Tapping a row stores the complaint id through SessionManager,
 * starts RegisterComplaintAct with SessionID "2", and finishes the activity passed in. UserID is
 * one field shared by all rows and is rewritten on every bind.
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
import com.zenvotor.xceednext.dashboard.Fragment.OpenFragment;
import com.zenvotor.xceednext.dashboard.GetSetList.CloseRegList;
import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;

public class CloseRegAdapter extends RecyclerView.Adapter<CloseRegAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<CloseRegList> closeRegLists;
    private Context context;
    public Activity activity;
    public OpenFragment Activity;
    /**
     * UserID is a single field, not one per row. Click listeners read it when they fire, so a tap
     * sends whatever value the latest bind stored.
     */
    String UserID = "", MappedStatus = "";
    SessionManager manager;

    /**
     * ctx is used to inflate rows, to build the SessionManager and to start the next activity. act
     * is the screen that gets finished after a tap.
     */
    public CloseRegAdapter(Context ctx, ArrayList<CloseRegList> closeRegLists, Activity act) {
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
        // Example: "HD1</lable>C9</lable>done." splits into "HD1", "C9" and "done.". String.split
        // drops trailing empty pieces, and a message with fewer than three pieces makes
        // arrSplit[2] throw ArrayIndexOutOfBoundsException.
        String[] arrSplit = GetMsg.split("</lable>");

        String helpdesk = arrSplit[0].trim();
        String contract = arrSplit[1].trim();
        String remar = arrSplit[2].trim();
        // The last character is dropped and a space is added, so "done." becomes "done ". An empty
        // remar makes removeLastChar throw.
        String remarks = removeLastChar(remar) + " ";
        // Only the first character is uppercased: "done " becomes "Done ".
        String remarksCap = remarks.substring(0, 1).toUpperCase() + remarks.substring(1);
        holder.tv_helpdesk.setText(helpdesk);
        holder.tv_contract.setText(contract);
        holder.tv_Remarks.setText(remarksCap);
        holder.Sent_id.setText("Sent To    :");
        String firstname = event.getSendToFirstName();
        // The check compares with the literal text "null". A real null name would throw
        // NullPointerException here.
        if (firstname.equals("null")) {
            holder.tv_Sendfrom.setText("Admin");
        } else {
            holder.tv_Sendfrom.setText(event.getSendToFirstName());
        }

        // This reads the session value under "0", the same argument the click handler passes to
        // setPreferences when it stores the complaint id.
        UserID = manager.getPreferences(context, "0");
        holder.linearBDM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, RegisterComplaintAct.class);
                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to call
                // startActivity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("USERID", UserID);
                i.putExtra("CompIDPK", event.getTaskComplaintIDPK());
                i.putExtra("SessionID", "2");
                // The complaint id is saved before the new screen starts, so it is stored under
                // "0" by the time RegisterComplaintAct runs.
                manager.setPreferences(context, "0", event.getTaskComplaintIDPK());
                context.startActivity(i);
                // Finishing the list activity removes it from the back stack, so Back does not
                // return to this list.
                activity.finish();
            }
        });



    }


    /**
     * Returns s without its final character, so "abc" becomes "ab". s must not be empty.
     */
    private String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);

    }

    @Override
    public int getItemCount() {
        return closeRegLists.size();
    }


    /**
     * Views are looked up once per inflated row, and the holder is reused on later binds of that
     * row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearBDM;
        public TextView tv_taskmsg, temptext, Sent_id, tv_helpdesk, tv_contract, tv_Remarks, tv_Sendfrom;
        public CheckBox cb_selecttask;


        public MyViewHolder(View itemView) {
            super(itemView);
            linearBDM = (LinearLayout) itemView.findViewById(R.id.linearBDM);
            tv_taskmsg = (TextView) itemView.findViewById(R.id.tv_taskmsg);
            cb_selecttask = (CheckBox) itemView.findViewById(R.id.cb_selecttask);
            temptext = (TextView) itemView.findViewById(R.id.rc_opencount);
            Sent_id = (TextView) itemView.findViewById(R.id.Sent_id);
            tv_helpdesk = (TextView) itemView.findViewById(R.id.tv_helpdesk);
            tv_contract = (TextView) itemView.findViewById(R.id.tv_contract);
            tv_Remarks = (TextView) itemView.findViewById(R.id.tv_Remarks);
            tv_Sendfrom = (TextView) itemView.findViewById(R.id.tv_Sendfrom);
        }



    }
}
