package unnamed;

import com.elvavan.oasis.TicketReserveFragment;

/**
 * Ticket booking answer: handled as every booking form's, by ReserveCallback.
 */
public class ReserveCallback2 extends ReserveCallback {

    public ReserveCallback2(TicketReserveFragment fragment) {
        super(fragment);
    }
}
