/*
 * Builds the application's single view: a banner of labelled pickers for the face picture, the
 * collage picture repository and the destination directory, a Generate button, and a log text area
 * below. Clicking the button logs the chosen paths, disables itself, and runs FaceCollage on a
 * background thread. The thread first shrinks the repository pictures into a "small" subfolder,
 * then builds the collage. Afterwards it posts back to the UI thread to log completion and
 * re-enable the button.
 */
package alvetro;

import core.FaceCollage;

import java.io.File;
import java.io.IOException;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

public class View extends ViewPart {
	public static final String ID = "AlveTro.view";

	private TableViewer viewer;

	public void createPartControl(Composite parent) {
		// Outer container with zero margins: the banner sits in its first row and the log text in
		// its second.
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		top.setLayout(layout);

		Composite banner = new Composite(top, SWT.NONE);
	    // The banner stretches horizontally but keeps its natural height, leaving vertical space
	    // to the log.
	    banner.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL, GridData.VERTICAL_ALIGN_BEGINNING, true, false));
		layout = new GridLayout();
		layout.marginHeight = 25;
		layout.marginWidth = 10;
		// Two columns pair each bold label with its chooser on one row.
		layout.numColumns = 2;
		layout.verticalSpacing = 10;		
		banner.setLayout(layout);
		
		// The font comes from the JFace registry, which manages its lifetime, so the view does not
		// dispose it.
		Font boldFont = JFaceResources.getFontRegistry().getBold(
			      JFaceResources.DEFAULT_FONT);
		
		
		
		Label l = new Label(banner, SWT.WRAP);
		l.setText("Face Picture:");	    
	    l.setFont(boldFont);
		FileChooser fileChooser = new FileChooser(banner);
		// Each chooser gets its own copy, as one GridData can't lay out several controls.
		GridData gridData = new GridData();
	    gridData.horizontalAlignment = SWT.FILL;
	    gridData.minimumWidth=400;
	    gridData.minimumHeight=50;
	    gridData.grabExcessHorizontalSpace=true;
	    gridData.heightHint = 25;
	    fileChooser.setLayoutData(gridData);

				
	    l = new Label(banner, SWT.WRAP);
		l.setText("Collage Pictures Repository:");
	    l.setFont(boldFont);
		DirChooser dirChooser=new DirChooser(banner);
		gridData.heightHint = 25;
		dirChooser.setLayoutData(GridDataFactory.copyData(gridData));
		
		
			    
	    l = new Label(banner, SWT.WRAP);	  	  
		l.setText("Destination Directory:");
	    l.setFont(boldFont);
		DirChooser destDir=new DirChooser(banner);
		gridData.heightHint = 25;
		destDir.setLayoutData(GridDataFactory.copyData(gridData));
		
		
	    
		
		// Added after the last chooser, so the button starts a new row in the first column.
		Button runButton = new Button(banner, SWT.WRAP);
		runButton.setText("Generate!");
		final Text text = new Text(top, SWT.MULTI | SWT.WRAP);
		text.setText("");
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		runButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// run the collage generation off the UI thread
				final String sourceFilesPath = dirChooser.getText();
				final String mainImagePath = fileChooser.getText();
				// Example: a repository of "/photos" gives smallPicDir "/photos/small/", where the
				// shrunken copies are written.
				final String collageFilePath = destDir.getText() + File.separator;
				final String smallPicDir = sourceFilesPath + File.separator + "small" + File.separator;

				if (sourceFilesPath != null && mainImagePath != null && collageFilePath != null) {
					text.append("Face picture location: " + mainImagePath + "\n");
					text.append("Collage pictures repository location: " + sourceFilesPath + "\n");
					text.append("Generated collage path: " + collageFilePath + "\n");
					text.append("Temporary small picture directory: " + smallPicDir + "\n\n");
					text.append("processing...... " + "\n\n" + " Image processing is expensive, and this process could take up to several minutes." + "\n\n");
				}
				
				// Disabled until the worker finishes, so only one generation runs at a time.
				runButton.setEnabled(false);
				new Thread(() -> {
					try {
						try {
							// A failure here is only printed; startCollage still runs on whatever
							// is already in smallPicDir.
							FaceCollage.makeSourceSmaller(sourceFilesPath, smallPicDir);
						} catch (IOException e) {
							e.printStackTrace();
						}
						FaceCollage.startCollage(mainImagePath, smallPicDir, collageFilePath);
					} finally {
						// SWT widgets may only be touched on the UI thread, so the update is
						// posted to the display.
						event.display.asyncExec(() -> {
							// The view may have been closed while the worker ran, so disposed
							// widgets are skipped.
							if (!text.isDisposed()) {
								text.append("Done!");
								runButton.setEnabled(true);
							}
						});
					}
				}).start();
			}
		});
		
	}

	

	/**
	 * Does nothing, so no control gets focus when the view is activated.
	 */
	public void setFocus() {
	}
}
