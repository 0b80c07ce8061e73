package unnamed;

import com.elvavan.oasis.TicketReserveFragment;

/**
 * Ticket booking answer: handled as every booking form's, by ReserveCallback.
 */
public class TicketReserveCallback extends ReserveCallback {

    public TicketReserveCallback(TicketReserveFragment fragment) {
        super(fragment);
    }
}
