/*
 * Holds four Strings (address, event time, start time and title), each with a plain getter and
 * setter.
 */
package com.lanrorex.wolfs.model;

public class MyRideModel {

    /**
     * EventTime and StartTime are raw text; nothing here parses or orders them.
     */
    private String Address,EventTime,StartTime,Title;

    public String getAddress() {
        return Address;
    }

    public String getEventTime() {
        return EventTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setEventTime(String eventTime) {
        EventTime = eventTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
