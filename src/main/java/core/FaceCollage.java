/*
 * Builds a photo mosaic: makeSourceSmaller writes 40-pixel thumbnails of the readable images in a
 * folder, and startCollage tiles such a folder to redraw a main image. The main image is cut into
 * 10-pixel cells, and each cell is averaged to one colour. That cell is replaced by the thumbnail
 * whose own average colour is closest by summed channel difference. Each cell becomes 40 pixels,
 * so the collage is four times the main image's size, rounded up.
 */
package core;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;

import javax.imageio.ImageIO;

public class FaceCollage {
	private static final int SMALL_SIZE = 40;
	private static final int CELL_SIZE = 10;

	public static void makeSourceSmaller(String sourceDir, String smallDir) throws IOException {
		File[] files = new File(sourceDir).listFiles();
		// Before mkdirs, which would make a missing sourceDir too.
		if (files == null)
			throw new IOException("Cannot list " + sourceDir);
		new File(smallDir).mkdirs();
		for (File file : files) {
			BufferedImage image = file.isFile() ? ImageIO.read(file) : null;
			String name = file.getName();
			if (image != null)
				ImageIO.write(scale(image, SMALL_SIZE, SMALL_SIZE), name.substring(name.lastIndexOf('.') + 1), new File(smallDir, name));
		}
	}

	public static void startCollage(String mainImagePath, String smallPicDir, String collageFilePath) {
		try {
			BufferedImage face = ImageIO.read(new File(mainImagePath));
			Map<BufferedImage, Integer> colours = new HashMap<>();
			for (File file : Objects.requireNonNullElse(new File(smallPicDir).listFiles(), new File[0])) {
				BufferedImage picture = file.isFile() ? ImageIO.read(file) : null;
				if (picture != null)
					colours.put(picture, scale(picture, 1, 1).getRGB(0, 0));
			}
			if (face == null || colours.isEmpty())
				throw new IOException("Nothing to draw");
			// Rounds up so partial edge cells count: a 25 by 10 image gives 3 by 1 cells.
			int across = (face.getWidth() + CELL_SIZE - 1) / CELL_SIZE, down = (face.getHeight() + CELL_SIZE - 1) / CELL_SIZE;
			BufferedImage cells = scale(face, across, down);
			BufferedImage collage = new BufferedImage(across * SMALL_SIZE, down * SMALL_SIZE, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < across; x++) {
				for (int y = 0; y < down; y++) {
					int cell = cells.getRGB(x, y);
					// Compares every thumbnail for each cell.
					BufferedImage nearest = Collections.min(colours.keySet(), Comparator.comparingInt(p -> distance(cell, colours.get(p))));
					collage.getGraphics().drawImage(nearest, x * SMALL_SIZE, y * SMALL_SIZE, SMALL_SIZE, SMALL_SIZE, null);
				}
			}
			// The name is appended straight onto collageFilePath, so a folder path needs its
			// trailing separator.
			ImageIO.write(collage, "jpg", new File(collageFilePath + "collage.jpg"));
		} catch (IOException e) {
			// Failures, including an unreadable face or no pictures, are only printed, and the
			// caller is not told.
			e.printStackTrace();
		}
	}

	/** Area averaging gives each pixel the average colour of those it stands for. */
	private static BufferedImage scale(BufferedImage image, int width, int height) {
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		scaled.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_AREA_AVERAGING), 0, 0, null);
		return scaled;
	}

	private static int distance(int rgb, int other) {
		int sum = 0;
		// Sums the absolute differences of the blue, green and red bytes and ignores alpha:
		// 0xff0000 against 0x0000ff gives 510.
		for (int shift = 0; shift < 24; shift += 8)
			sum += Math.abs((rgb >> shift & 255) - (other >> shift & 255));
		return sum;
	}
}
