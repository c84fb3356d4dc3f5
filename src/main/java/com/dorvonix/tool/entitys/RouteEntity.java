/*
 * Holds one traced route hop in plain fields (hop number, IP address, time text and a state flag),
 * shown by WhoisAdapter.
 */
package com.dorvonix.tool.entitys;

public class RouteEntity implements BaseRecyclerModel {
    public int hop;
    public String ip;
    public String time;
    public boolean state;

    public int getHop() {
        return hop;
    }

    public String getIp() {
        return ip;
    }

    public String getTime() {
        return time;
    }

    public boolean isState() {
        return state;
    }

    public void setHop(int hop) {
        this.hop = hop;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        // Every instance returns this same code, so a multi-type list always gives route hops the
        // route-message row.
        return VIEWTYPE_ROUTEMESSAGE_ITEM;
    }
}
