/*
 * Serializable record of four string fields (a status, a recipient's first name, a complaint ID
 * and a task message) that are each read and written through a plain getter and setter pair, so
 * instances can be passed in an Intent or Bundle.
 */
package com.zenvotor.xceednext.dashboard.GetSetList;

import java.io.Serializable;

public class CloseRegList implements Serializable {

    String RUStatus;
    String SendToFirstName;
    String TaskComplaintIDPK;
    String TaskMessage;

    public String getRUStatus() {
        return RUStatus;
    }

    public void setRUStatus(String RUStatus) {
        this.RUStatus = RUStatus;
    }

    public String getSendToFirstName() {
        return SendToFirstName;
    }

    public void setSendToFirstName(String sendToFirstName) {
        SendToFirstName = sendToFirstName;
    }

    public String getTaskComplaintIDPK() {
        return TaskComplaintIDPK;
    }

    public void setTaskComplaintIDPK(String taskComplaintIDPK) {
        TaskComplaintIDPK = taskComplaintIDPK;
    }

    public String getTaskMessage() {
        return TaskMessage;
    }

    public void setTaskMessage(String taskMessage) {
        TaskMessage = taskMessage;
    }
}
