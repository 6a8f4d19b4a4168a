/*
 * Serializable row model read by OpenCountAdapterPPM: the adapter splits TaskMessage into display
 * parts, shows SendFrmFistName or "Admin", and passes TaskComplaintIDPK to the complaint screen on
 * click.
 */
package com.zenvotor.xceednext.dashboard.GetSetList;

import java.io.Serializable;

public class OpenCountList implements Serializable {

    String RuStatus;
    String SendFrmFistName;
    String TaskComplaintIDPK;
    String TaskMessage;

    public String getRuStatus() {
        return RuStatus;
    }

    public void setRuStatus(String ruStatus) {
        RuStatus = ruStatus;
    }

    public String getSendFrmFistName() {
        return SendFrmFistName;
    }

    public void setSendFrmFistName(String sendFrmFistName) {
        SendFrmFistName = sendFrmFistName;
    }

    public String getTaskComplaintIDPK() {
        return TaskComplaintIDPK;
    }

    public void setTaskComplaintIDPK(String taskComplaintIDPK) {
        TaskComplaintIDPK = taskComplaintIDPK;
    }

    /**
     * The adapter expects this text to hold "</lable>"-separated segments, with at least four
     * pieces after splitting.
     */
    public String getTaskMessage() {
        return TaskMessage;
    }

    public void setTaskMessage(String taskMessage) {
        TaskMessage = taskMessage;
    }
}
