package unnamed;

/**
 * toString gives lower-case names; for example, Tour gives "tour".
 */
public enum ProductType {
    Tour,
    Ticket;

    // Lower-case form used as the search type value
    public String toString() {
        final String name = this.name();
        if (name.equals("Tour")) {
            return "tour";
        }
        if (name.equals("Ticket")) {
            return "ticket";
        }
        return "tour";
    }

}
