/*
 * Carries a Gson-mapped response made of a "status" string and a "data" array of template groups,
 * each read by a getter and replaced by a setter.
 */
package melvaria.vividbits.vidbits.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ViBit_Model_Home_List {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<Vid_Model_Home_Templates_List> homeList;

    public final ArrayList<Vid_Model_Home_Templates_List> getHomeList() {
        return homeList;
    }

    public final String getStatus() {
        return status;
    }

    public final void setHomeList(ArrayList<Vid_Model_Home_Templates_List> arrayList) {
        homeList = arrayList;
    }

    public final void setStatus(String newStatus) {
        status = newStatus;
    }

    /**
     * Gson uses this no-argument constructor, so a payload that lacks either key still leaves an
     * empty status and an empty list instead of null.
     */
    public ViBit_Model_Home_List() {
        homeList = new ArrayList();
        status = "";
    }
}
