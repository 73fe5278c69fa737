package com.sysalor.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A generic panel for holding pairs of labels and fields.
 */

public abstract class FieldPanel extends JPanel {

	/**
	 * Alignment codes for addComponentAligned; subclasses decide how each value is laid out.
	 */
	public final static int ALIGN_LEFT   = 0;
	public final static int ALIGN_CENTER = 1;
	public final static int ALIGN_RIGHT  = 2;
	
	protected boolean active = true;
	
	/**
	 * Same as addComponentAligned with ALIGN_CENTER.
	 */
	public void addComponent (String key, JComponent component) {
		addComponentAligned(key, component, ALIGN_CENTER);
	}
	
	public abstract void addComponentAligned (String key, JComponent component, int align);
	
	public JTextField addTextField (String key) {
		return addTextFieldAligned(key, ALIGN_CENTER);
	}
	
	/**
	 * Adds a TextField of default size to panel.
	 * Created TextField will be left/center/right aligned (key, field) pair, depending on 'align' parameter.
	 */
	public JTextField addTextFieldAligned (String key, int align) {
		JTextField textField = TextFieldStyleUtil.createTextField(10, false);
		addComponentAligned(key, textField, align);
		return textField;
	}
	
	/**
	 * Only stored here; what an inactive panel does is left to subclasses.
	 */
	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

} /* class FieldPanel */
