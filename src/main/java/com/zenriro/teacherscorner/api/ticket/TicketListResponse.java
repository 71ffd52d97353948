package com.zenriro.teacherscorner.api.ticket;

import com.zenriro.teacherscorner.api.GenericResponse;

import java.util.List;

/**
 * Reply of getIssue: {"status": 1, "data": [Ticket...], "error", "msg"}.
 */
public class TicketListResponse extends GenericResponse<List<Ticket>> {
    public List<Ticket> getTickets() {
        return getData();
    }
}
