/*
 * Exercises MFCInstrument through Jython, with MIDI and without it, from the local folder and from
 * the web site, and through the callbacks its panels use. Each test gets a new interpreter from
 * start, so tests share no Python names.
 */
import org.junit.Before;
import org.junit.Test;
import org.python.util.PythonInterpreter;

public class MfcInstrumentTest {
	/**
	 * This is replaced before every test, so names defined by one test never reach another.
	 */
	private PythonInterpreter python;

	/** choose(m, name) selects name in a combo box, the way the program's instrument panels do. */
	@Before
	public void start() throws Exception {
		python = Modules.python();
		// choose wraps name in a one-item JComboBox, so the event's source offers only that name
		// to the handler, just as a user's pick would.
		python.exec("""
			from mfcinstrument import MFCInstrument
			from java.awt.event import ActionEvent
			from javax.swing import JComboBox, JPanel
			def choose(m, name):
			    m.actionPerformed(ActionEvent(JComboBox([name]), ActionEvent.ACTION_PERFORMED, 'choose'))
			""");
	}

	@Test
	public void withoutMidiItKeepsItsSettingsAndOpensNoSynthesizer() {
		python.exec("""
			m = MFCInstrument('keyboard', FOLDER, ['red', 'blue'], 0)
			assert (m.name, m.hostname, m.hilight_colors) == ('keyboard', FOLDER, ['red', 'blue'])
			assert m.hilighted == [] and m.ACTIVE and m.keyboardChannel is None
			assert not hasattr(m, 'synth') and not hasattr(m, 'instlist')
			""");
	}

	@Test
	public void withMidiFromAFolderItListsTheSoundbankAndKeepsChannelZero() {
		// A final argument of 1 opens a synthesizer whose list has 129 names and starts at bank 0,
		// program 0.
		python.exec("""
			m = MFCInstrument('keyboard', FOLDER, None, 1)
			assert m.synth.isOpen() and m.keyboardChannel == m.synth.getChannels()[0]
			assert len(m.instlist) == 129 and m.instlist[0] == 'Acoustic Grand Piano'
			assert (m.bank, m.program) == (0, 0)
			""");
	}

	@Test
	public void withMidiFromTheWebSiteAChoiceIsRecordedButNoChannelSwitched() throws Exception {
		python.set("SITE", Modules.site());
		// Loaded from a web address, keyboardChannel stays None, so a choice sets bank and program
		// while channel 0 keeps program 0.
		python.exec("""
			m = MFCInstrument('keyboard', SITE, None, 1)
			assert len(m.instlist) == 129 and m.keyboardChannel is None
			choose(m, m.instlist[5])
			assert (m.bank, m.program) == (0, 5)
			assert m.synth.getChannels()[0].getProgram() == 0
			""");
	}

	@Test
	public void choosingAnInstrumentSwitchesChannelZeroToIt() {
		python.exec("""
			m = MFCInstrument('keyboard', FOLDER, None, 1)
			choose(m, m.instlist[5])
			assert (m.bank, m.program) == (0, 5)
			assert m.synth.getChannels()[0].getProgram() == 5 and m.keyboardChannel.getProgram() == 5
			""");
	}

	@Test
	public void aNameNotInTheListRaisesValueError() {
		// instrumentCB is called directly; the failed lookup leaves bank and program at (0, 0).
		python.exec("""
			m = MFCInstrument('keyboard', FOLDER, None, 1)
			try:
			    m.instrumentCB(ActionEvent(JComboBox(['No such instrument']), 0, ''))
			    raise AssertionError('no ValueError')
			except ValueError:
			    pass
			assert (m.bank, m.program) == (0, 0)
			""");
	}

	@Test
	public void activeCBTurnsOffClearingHilightedInPlaceAndOnAgain() {
		// Turning inactive empties the same list object in place; turning active again keeps
		// whatever was appended meanwhile.
		python.exec("""
			class InstrumentPanel(MFCInstrument, JPanel):
			    pass
			p = InstrumentPanel('keyboard', FOLDER, None, 0)
			shown = p.hilighted
			shown.extend([60, 64])
			p.activeCB(None)
			assert not p.ACTIVE and shown == [] and p.hilighted is shown
			shown.append(67)
			p.activeCB(None)
			assert p.ACTIVE and p.hilighted == [67]
			p.clear_hilighted()
			assert shown == []
			p.registerCB(choose)
			assert p.cpCB is choose
			""");
	}
}
