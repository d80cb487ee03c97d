/*
 * Drives the whole pipeline through View's controls. It fills the three path fields, presses the
 * banner's seventh control, and pumps SWT events until the log ends with Done!. It then checks
 * that only the two readable images were thumbnailed and that each collage tile takes the nearest
 * picture's colour.
 */
package core;

import static org.junit.Assert.*;

import alvetro.View;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class FaceCollageTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	File picture(String name, int right) throws IOException {
		BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
		// Sets each of the 200 pixels once: columns 0 to 9 are red, and 10 to 19 take the given
		// colour.
		for (int x = 0; x < 200; x++)
			image.setRGB(x % 20, x / 20, x % 20 < 10 ? 0xff0000 : right);
		File file = new File(folder.getRoot(), name);
		ImageIO.write(image, "png", file);
		return file;
	}

	@Test
	public void generateBuildsTheFaceOfTheNearestPictures() throws IOException {
		File pictures = folder.newFolder("pictures"), out = folder.newFolder("out");
		String[] paths = { picture("face.png", 0xff).getPath(), pictures.getPath(), out.getPath() };
		picture("pictures/red.png", 0xff0000);
		picture("pictures/blue.png", 0xff);
		folder.newFile("pictures/notes.txt");
		folder.newFolder("pictures", "sub");
		Shell shell = new Shell();
		new View().createPartControl(shell);
		Composite top = (Composite) shell.getChildren()[0];
		Control[] banner = ((Composite) top.getChildren()[0]).getChildren();
		for (int i = 0; i < 3; i++)
			((Text) ((Composite) banner[2 * i + 1]).getChildren()[0]).setText(paths[i]);
		Text log = (Text) top.getChildren()[1];
		banner[6].notifyListeners(SWT.Selection, null);
		// Done! comes later.
		assertFalse(log.getText().contains("Done!"));
		while (!log.getText().endsWith("Done!"))
			shell.getDisplay().readAndDispatch();
		assertEquals(2, new File(pictures, "small").list().length);
		BufferedImage collage = ImageIO.read(new File(out, "collage.jpg"));
		// The mask keeps the top two bits of each channel to absorb JPEG error; the left tile is
		// red.png, whose average matches the red left cell exactly.
		assertEquals(0xc00000, collage.getRGB(10, 10) & 0xc0c0c0);
		// x=70 lies in the right half of the second tile, drawn from blue.png, which is nearer to
		// the blue cell: about 256 against red's 510.
		assertEquals(0xc0, collage.getRGB(70, 10) & 0xc0c0c0);
		// A face that is no picture gives no collage; a missing folder, an IOException.
		FaceCollage.startCollage(pictures + "/notes.txt", pictures + "/small", pictures + "/");
		assertFalse(new File(pictures, "collage.jpg").exists());
		assertThrows(IOException.class, () -> FaceCollage.makeSourceSmaller(out + "/none", ""));
	}
}
