package com.sysalor.ui;

import javax.swing.JTextField;

public class TextFieldStyleUtil {

	private TextFieldStyleUtil() {}

	/**
	 * A JTextField of 'columns' columns, editable unless readOnly.
	 */
	public static JTextField createTextField (int columns, boolean readOnly) {
		JTextField textField = new JTextField(columns);
		textField.setEditable(!readOnly);
		return textField;
	}

}
