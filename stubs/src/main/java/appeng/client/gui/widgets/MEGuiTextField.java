// Stand-in for Applied Energistics 2's MEGuiTextField: only what this mod uses.
package appeng.client.gui.widgets;

public class MEGuiTextField {
	public int x;
	public int y;
	public int w;
	public int h;
	private String text = "";
	private int maxLength = 32;
	private boolean focused;

	public void setMaxStringLength(int size) {
		maxLength = size;
		setText(text);
	}

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focus) {
		focused = focus;
	}

	public String getText() {
		return text;
	}

	public void setText(String s) {
		text = s.length() > maxLength ? s.substring(0, maxLength) : s;
	}

	/**
	 * Draws nothing here, unlike AE2, which renders the field.
	 */
	public void drawTextBox() {
	}
}
