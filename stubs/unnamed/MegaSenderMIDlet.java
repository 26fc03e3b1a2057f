// Stand-in for class MegaSenderMIDlet of the hosted MIDlets, whose code is not part of this project.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;

public class MegaSenderMIDlet extends FakeMIDlet implements CommandListener {
	// the messages sent
	public static Vector sent = new Vector();

	private Command cmdSend = new Command("Send", Command.OK, 1);
	private Command cmdExit = new Command("Exit", Command.EXIT, 2);
	private Command cmdBack = new Command("Back", Command.BACK, 1);
	private FakeDisplay display = FakeDisplay.getDisplay(this);
	private Form form = new Form("MegaSender");
	private TextField number = new TextField("Number", "", 20, TextField.PHONENUMBER);
	private TextField message = new TextField("Message", "", 160, TextField.ANY);

	public static void staticClinitSuperClone() {
		sent = new Vector();
	}

	public static void staticSuperCleaningRoutine() {
		sent = null;
	}

	protected void startApp() {
		form.append(number);
		form.append(message);
		form.addCommand(cmdSend);
		form.addCommand(cmdExit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command c, Displayable d) {
		if (c == FakeDisplay.cmdMINIMIZE) {
			display.setCurrent(null);
		} else if (c == cmdExit) {
			notifyDestroyed();
		} else if (c == cmdBack) {
			display.setCurrent(form);
		} else if (c == cmdSend && number.getString().length() == 0) {
			display.setCurrent(new Alert("MegaSender", "Enter a number", null, AlertType.ERROR), form);
		} else if (c == cmdSend) {
			sent.addElement(number.getString() + ": " + message.getString());
			List list = new List("Sent", List.IMPLICIT);
			for (int i = 0; i < sent.size(); i++) {
				list.append((String) sent.elementAt(i), null);
			}
			list.addCommand(cmdBack);
			list.setCommandListener(this);
			display.setCurrent(list);
		}
	}
}
