package glacier.ui.glove;

import static org.junit.Assert.*;

import java.awt.Graphics;

import org.junit.Test;

public class GLoveUIManagerTest {
	static UIComponent component() {
		return new UIComponent() {
			protected boolean action(int x, int y) { return false; }
			public void init(Graphics g) {}
		};
	}

	@Test
	public void clickedComponentComesToTheFront() {
		UIComponent a = component(), b = component(), c = component();
		// sized width first, then height
		a.setWidth(20);
		a.setHeight(10);
		assertEquals(800, a.bb.capacity());
		GLoveUIManager.add(a);
		GLoveUIManager.add(b);
		GLoveUIManager.add(c);
		// a is hit but does not claim the click, so it is painted last and asked first
		assertFalse(GLoveUIManager.click(5, 5));
		assertSame(a, GLoveUIManager.components[2]);
		assertSame(c, GLoveUIManager.components[0]);
		GLoveUIManager.remove(a);
		GLoveUIManager.remove(b);
		GLoveUIManager.remove(c);
	}
}
