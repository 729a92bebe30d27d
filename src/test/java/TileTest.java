/*
 * Checks Tile: which image names count as rests, how size and corner follow from the image and its
 * centre, that web images match local ones, and that a missing image raises an error.
 */
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.python.core.PyException;
import org.python.util.PythonInterpreter;

public class TileTest {
	@Test
	public void theFourRestImagesAreRestsAndOtherNamesAreNot() throws Exception {
		Modules.python().exec("""
			from tile import Tile
			for name in ['r1.png', 'r2.png', 'r4.png', 'r8.png']:
			    t = Tile(FOLDER, 'img/', name, 4, 100, 50)
			    assert t.amrest and t.ly == 'r', name
			t = Tile(FOLDER, 'img/', 'notehead-0.png', 4, 100, 50)
			assert not t.amrest and t.ly == ''
			""");
	}

	@Test
	public void sizeAndCornerComeFromTheImageAndTheCentre() throws Exception {
		// The image is 15×11, so the halves are 7 and 5 by integer division; the corner is the
		// centre minus the half: 100−7=93 and 50−5=45, then 10−7=3 and 20−5=15.
		Modules.python().exec("""
			from tile import Tile
			t = Tile(FOLDER, 'img/', 'notehead-0.png', 4, 100, 50)
			assert (t.duration, t.w, t.h, t.w2, t.h2, t.x, t.y) == (4, 15, 11, 7, 5, 93, 45)
			t.SetCenter((10, 20))
			assert (t.xc, t.yc, t.x, t.y) == (10, 20, 3, 15)
			""");
	}

	@Test
	public void imagesAreReadOverHttpFromTheWebSite() throws Exception {
		PythonInterpreter python = Modules.python();
		// The server's root is src/main/resources, so this address serves the same files as
		// FOLDER.
		python.set("SITE", Modules.site() + "/static/MFC/");
		python.exec("""
			from tile import Tile
			for name in ['notehead-0.png', 'r1.png', 'r2.png', 'r4.png', 'r8.png']:
			    web = Tile(SITE, 'img/', name, 4, 0, 0)
			    local = Tile(FOLDER, 'img/', name, 4, 0, 0)
			    assert (web.w, web.h, web.amrest) == (local.w, local.h, local.amrest), name
			""");
	}

	@Test
	public void aMissingImageRaises() throws Exception {
		PythonInterpreter python = Modules.python();
		// r16.png is absent from the images, and the Python error reaches Java as a PyException.
		PyException e = assertThrows(PyException.class, () -> python.exec("""
			from tile import Tile
			Tile(FOLDER, 'img/', 'r16.png', 16, 0, 0)
			"""));
		// The error text is passed as the assertion message, so a failure shows what was raised
		// instead.
		assertTrue(e.toString(), e.toString().contains("Can't read input file"));
	}
}
