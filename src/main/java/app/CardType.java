/*
 * Lists three card kinds; toString gives each a spaced, capitalised display name.
 */
package app;

public enum CardType {
	PREPAID_CARD, FUEL_CARD, FAST_TAG;

	@Override
	public String toString() {
		switch (this) {
			case FUEL_CARD:
				return "Fuel Card";
			case FAST_TAG:
				return "Fast Tag";
			case PREPAID_CARD:
			default:
				return "Prepaid Card";
		}
	}
}
