/*
 * Holds a display label with a kind code, index and enabled flag; its text form is the label
 * alone.
 */
package app.model;

public class LabelledItem {
	public String label;
	public int kind;
	public int index;
	public boolean enabled;
	
	public LabelledItem(String label, int kind ) {
		this.label = label;
		this.kind = kind;
	}
	
	public String toString() {
		// Every branch, including kinds outside 1 to 6, returns the same label.
		switch ( kind ) {
		case 1:
		case 2:
		case 3:
		case 4: return label;
		case 5:
		case 6: return label;
		}
		return label;
	}
}
