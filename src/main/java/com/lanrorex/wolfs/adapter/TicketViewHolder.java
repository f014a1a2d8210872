/*
 * Holds the title and description views of one ticket row, plus its adapter.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

class TicketViewHolder {
	TextView title;
	TextView description;
	final TicketAdapter owner;

	TicketViewHolder(TicketAdapter adapter) {
		super();
		owner = adapter;
	}
}
