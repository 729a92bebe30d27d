/*
 * Checks HelpPanel through Jython: that it is a read-only HTML editor inside a centred scroll
 * pane, and that appended lines follow the help text.
 */
import org.junit.Test;

public class HelpTest {
	@Test
	public void helpScreenIsAReadOnlyHtmlEditorInTheCentreScrollPane() throws Exception {
		// The document's text is the rendered content rather than the markup, so no '<table' tag
		// should appear in it.
		Modules.python().exec("""
			from help import HelpPanel
			from java.awt import BorderLayout
			from javax.swing import JPanel, JScrollPane
			h = HelpPanel()
			assert isinstance(h, JPanel)
			pane = h.getLayout().getLayoutComponent(BorderLayout.CENTER)
			assert isinstance(pane, JScrollPane) and pane.getViewport().getView() == h.editor
			assert not h.editor.isEditable() and h.editor.getContentType() == 'text/html'
			d = h.editor.getDocument()
			shown = d.getText(0, d.getLength())
			assert shown.find('MIDI Sight Reader') >= 0 and shown.find('<table') < 0, shown[:200]
			""");
	}

	@Test
	public void appendedLinesFollowTheHelpTextOnAFreshPanel() throws Exception {
		// The doubled backslash keeps \n as a Python escape inside the Java text block; lines
		// stores newlines, but the rendered HTML shows them as spaces.
		Modules.python().exec("""
			from help import HelpPanel, HELP_TEXT
			h = HelpPanel()
			h.append('first line')
			h.append('second line')
			assert h.lines == HELP_TEXT + '\\nfirst line\\nsecond line'
			d = h.editor.getDocument()
			shown = d.getText(0, d.getLength())
			assert shown.find('MIDI Sight Reader') >= 0 and shown.endswith('first line second line'), shown[-200:]
			""");
	}
}
