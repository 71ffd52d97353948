package com.zenriro.teacherscorner.api.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getIssue: {"status": 1, "data": [Ticket...], "error", "msg"}.
 */
public class TicketListResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<Ticket> tickets;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getStatus() {
        return status;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
