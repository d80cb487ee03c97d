/*
 * A FileChooser whose Browse button opens a directory dialog.
 */
package alvetro;

import org.eclipse.swt.widgets.Composite;

public class DirChooser extends FileChooser {

	public DirChooser(Composite parent) {
		super(parent);
		folders = true;
	}
}
