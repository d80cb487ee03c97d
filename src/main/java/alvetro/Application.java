/*
 * Starts the workbench on a new display and blocks until it closes, then disposes that display;
 * stop closes the workbench from another thread.
 */
package alvetro;

import org.eclipse.equinox.app.*;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class Application implements IApplication {

	public Object start(IApplicationContext context) {
		Display display = PlatformUI.createDisplay();
		PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
		// Runs only after the workbench has shut down.
		display.dispose();
		return EXIT_OK;
	}

	public void stop() {
		// It must close on the UI thread.
		Display.getDefault().syncExec(PlatformUI.getWorkbench()::close);
	}
}
