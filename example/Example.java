/*
 * Splits a sentence given on the command line into words, round-trips a hex string through bytes,
 * finds the byte offset of the sentence's last word, asks a browser to open a URL, logging each
 * step to the console and to target/example.log. It then shows a window with the sentence, hex and
 * URL, one labelled text field per row. The log file name is set before the level and before the
 * first log call, so that logging uses the example's file.
 */
import com.sysalor.log.Log;
import com.sysalor.log.LogSettings;
import com.sysalor.ui.FieldPanel;
import com.sysalor.util.Browser;
import com.sysalor.util.ByteBuffer;
import com.sysalor.util.Hex;
import com.sysalor.util.Tokenizer;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The library's example: java -cp target/classes example/Example.java SENTENCE HEX URL
 */
public class Example {

	/** One row a pair: a JLabel for the key beside its component, aligned in the row. */
	static class RowPanel extends FieldPanel {
		/**
		 * Zero rows with one column lets the grid grow by one full-width row for each pair added.
		 */
		RowPanel() { setLayout(new GridLayout(0, 1)); }

		public void addComponentAligned (String key, JComponent component, int align) {
			// The align value is used as an index into this array, so it must be 0, 1 or 2, and
			// any other value throws ArrayIndexOutOfBoundsException.
			int[] flow = { FlowLayout.LEFT, FlowLayout.CENTER, FlowLayout.RIGHT };
			JPanel row = new JPanel(new FlowLayout(flow[align]));
			row.add(new JLabel(key));
			row.add(component);
			add(row);
		}
	}

	public static void main (String[] args) {

		// At least three arguments are needed, or this line throws ArrayIndexOutOfBoundsException.
		String sentence = args[0], hex = args[1], url = args[2];

		LogSettings.fileName = "target/example.log";
		Log.setLevel(Log.CONSOLE_AND_FILE);

		Tokenizer words = new Tokenizer(sentence, Tokenizer.PUNCTUATION);
		Log.logMessage(words.countTokens() + " words");
		while (words.hasMoreTokens()) Log.logMessage("word: " + words.nextToken());

		byte[] bytes = Hex.hexToBytes(hex);
		String backToHex = Hex.bytesToHex(bytes);
		Log.logMessage(hex + " is " + bytes.length + " bytes, back to hex " + backToHex);

		ByteBuffer buf = new ByteBuffer();
		buf.append2(sentence.getBytes());
		// With no space, lastIndexOf gives -1, so the whole sentence is used; for "hello big
		// world" the space is at 9 and the word is "world", found at byte 10 because the buffer
		// holds only the sentence's bytes.
		String last = sentence.substring(sentence.lastIndexOf(' ') + 1);
		Log.logAtLevel("\"" + last + "\" starts at byte " + buf.indexOfString(last), Log.BOTH_TIMESTAMP);

		Browser.openBrowser(url);
		Log.logMessage("asked the browser to open " + url);

		RowPanel panel = new RowPanel();
		panel.addTextField("Sentence").setText(sentence);
		panel.addTextFieldAligned("Hex", FieldPanel.ALIGN_LEFT).setText(backToHex);
		panel.addTextFieldAligned("URL", FieldPanel.ALIGN_RIGHT).setText(url);

		JFrame frame = new JFrame("com.sysalor example");
		// pack sizes the frame to its rows before it is shown, and main then returns while the
		// open window keeps the program running until it is closed.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(panel);
		frame.pack();
		frame.setVisible(true);
	}

}
