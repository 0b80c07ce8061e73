package unnamed;

/**
 * toString gives lower-case names, the page keys of the tour home pages; for example, Abroad gives "abroad".
 */
public enum TourType {
	Domestic, Abroad, Island, Free;

	@Override
	public String toString() {
		return name().toLowerCase(java.util.Locale.ROOT);
	}
}
