package com.sysalor.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * RecordingPanel overrides addComponentAligned to keep only the last key, component and alignment
 * it receives. The test uses it to check what each of FieldPanel's add methods passes down and
 * what it returns.
 */
public class FieldPanelTest {

	/** Records the last pair it was given. */
	static class RecordingPanel extends FieldPanel {
		String key;
		JComponent component;
		/**
		 * Starting at -1 marks that no call has reached the override yet.
		 */
		int align = -1;

		public void addComponentAligned (String key, JComponent component, int align) {
			this.key = key;
			this.component = component;
			this.align = align;
		}
	}

	@Test
	public void textFieldsAndComponentsReachTheSubclass() {
		RecordingPanel panel = new RecordingPanel();

		JTextField field = panel.addTextField("Name");
		assertEquals("Name", panel.key);
		assertSame(field, panel.component);
		// addTextField is expected to default to center alignment and to make an editable field of
		// 10 columns.
		assertEquals(FieldPanel.ALIGN_CENTER, panel.align);
		assertEquals(10, field.getColumns());
		assertTrue(field.isEditable());

		field = panel.addTextFieldAligned("City", FieldPanel.ALIGN_RIGHT);
		assertSame(field, panel.component);
		assertEquals(FieldPanel.ALIGN_RIGHT, panel.align);

		JLabel label = new JLabel("x");
		panel.addComponent("Note", label);
		assertSame(label, panel.component);
		assertEquals(FieldPanel.ALIGN_CENTER, panel.align);
	}

}
