/*
 * Checks a new Pyld's defaults, and that two payloads never share one RH list.
 */
import org.junit.Test;

public class PyldTest {
	@Test
	public void aNewPayloadHoldsMiddleCInFourFourWithEmptyHands() throws Exception {
		Modules.python().exec("""
			from pyld import Pyld
			p = Pyld(FOLDER)
			assert (p.hostname, p.midi, p.tempo, p.RH, p.LH) == (FOLDER, 60, ['4', '4'], [], [])
			assert (p.img_dir, p.image_names) == ('img/', ['notehead-0.png'])
			Pyld(FOLDER).RH.append(60)
			assert p.RH == []
			""");
	}
}
