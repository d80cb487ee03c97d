/*
 * Pairs a text field with a Browse button that fills the field with a path picked in a file
 * dialog, or in a directory dialog when folders is set; getText reads the field back.
 */
package alvetro;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.*;

public class FileChooser extends Composite {
	/**
	 * Read on each press of Browse, so setting it after construction still takes effect.
	 */
	boolean folders;

	private Text text;

	public FileChooser(Composite parent) {
		super(parent, SWT.NONE);
		// No margins: View's 25 pixels are less than GTK asks for.
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(this);
		text = new Text(this, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		Button button = new Button(this, SWT.NONE);
		button.setText("Browse...");
		button.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		button.addListener(SWT.Selection, event -> {
			String path = folders ? new DirectoryDialog(getShell()).open() : new FileDialog(getShell()).open();
			// Null means the dialog was cancelled, and the field keeps its text.
			if (path != null)
				text.setText(path);
		});
	}

	public String getText() {
		return text.getText();
	}
}
